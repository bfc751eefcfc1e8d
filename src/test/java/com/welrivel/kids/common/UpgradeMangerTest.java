/*
 * Runs the upgrade flow against the local server. The version list comes either from a screen's
 * own check or from a list handed to getVersionSucc. The newest usable entry is shown in the
 * dialog tagged "version", and a cancel either records a quiet period or, for a forced update,
 * finishes the screen. On 更新, a download is queued in DownloadManager, its progress is shown, and
 * the file is installed when the complete broadcast arrives. Each test first resets the static
 * isUpdating flag and logs in fresh.
 */
package com.welrivel.kids.common;

import android.app.Application;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.module.login.LoginActivity;
import com.welrivel.kids.module.main.MainActivity;
import com.welrivel.kids.module.main.SettingActivity;
import com.welrivel.kids.net.model.Version;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeMangerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestEnv.logout();
        // isUpdating is static and lives across tests, so a download started by one test would
        // otherwise carry over into the next.
        UpgradeManger.isUpdating = false;
        TestEnv.login("13800000001");
    }

    /** Main's silent check offers 1.1.0 with its notes; 更新 downloads with progress, then installs. */
    @Test
    public void mainOffersNewestVersionDownloadsAndInstalls() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment dialog = waitForDialog(main);
        assertEquals("最新版本为1.1.0", text(dialog, R.id.title));
        assertEquals("1. 新增百度网盘资源\n2. 修复已知问题", text(dialog, R.id.content));
        assertEquals("更新", text(dialog, R.id.ok_btn));

        dialog.getView().findViewById(R.id.ok_btn).performClick();
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request is looked up by the static downloadId that the 更新 click stored.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(UpgradeManger.downloadId));
        assertEquals(TestEnv.server() + "files/app-1.1.0.apk", request.getUri().toString());
        // 50 of 200 bytes is 25 percent, and the progress dialog has to show this figure before
        // the wait below can end.
        request.setTotalSize(200);
        request.setBytesSoFar(50);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestEnv.waitFor(() -> progress.getProgress() == 25));

        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, UpgradeManger.downloadId));
        // The receiver's work is posted to the main looper, so the looper is run before checking
        // that the dialog is closed and the install intent was started.
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.welrivel.kids.file.provider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith(".apk"));
    }

    /** Entries without url or version are skipped, the highest newer wins by numeric parts; a newer forced entry makes cancel quit. */
    @Test
    public void versionChoiceAndForcedCancel() throws Exception {
        // A cancel time of now keeps any screen's own silent check quiet, so the only dialog shown
        // comes from the list passed to getVersionSucc.
        SharedPreferencesUtils.spSaveLong(app, "PRE_GET_VERSION_TIME_KEY", System.currentTimeMillis());
        List<Version> list = new ArrayList<>();
        // 9.0.0 has no url and the next entry has no version, so both are skipped. 1.1.0 is the
        // newest usable entry. 0.9.0 is forced but not newer than the installed version, so the
        // cancel below leaves the screen open.
        list.add(version("9.0.0", null, false));
        list.add(version(null, "http://x/a.apk", false));
        list.add(version("1.1.0", "http://x/a.apk", false));
        list.add(version("0.9.0", "http://x/a.apk", true));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.getVersionSucc(list);
        Fragment dialog = waitForDialog(setting);
        assertEquals("最新版本为1.1.0", text(dialog, R.id.title));
        dialog.getView().findViewById(R.id.cancel_btn).performClick();
        assertFalse(setting.isFinishing());

        // parts compare as numbers: from 1.9.0, 1.10.0 is the newest and 1.9.1 is newer too
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9.0";
        // A plain string compare would rank 1.9.1 above 1.10.0. Comparing the parts as numbers
        // picks 1.10.0 because 10 > 9, and the forced 1.9.1 is still newer than 1.9.0, so cancel
        // finishes each screen.
        list.add(version("1.9.1", "http://x/b.apk", true));
        list.add(version("1.10.0", "http://x/c.apk", false));
        Object user = GlobalManager.getInstance().getUserInfo();
        for (Class<? extends BaseActivity> cls : Arrays.asList(LoginActivity.class, MainActivity.class, SettingActivity.class)) {
            BaseActivity act = Robolectric.buildActivity(cls).setup().get();
            // Each of the three screens declares a public getVersionSucc(List), so it can be
            // called the same way through reflection.
            cls.getMethod("getVersionSucc", List.class).invoke(act, list);
            dialog = waitForDialog(act);
            assertEquals("最新版本为1.10.0", text(dialog, R.id.title));
            dialog.getView().findViewById(R.id.cancel_btn).performClick();
            assertTrue(act.isFinishing());
        }
        // Main's own user refresh lands here, not in whichever test runs next
        assertTrue(TestEnv.waitFor(() -> GlobalManager.getInstance().getUserInfo() != user));
    }

    /** After a cancel the silent check keeps quiet for 15 days; the Settings row always asks, or says nothing is newer. */
    @Test
    public void quietPeriodAndSettingsRow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The cancel stores its time under PRE_GET_VERSION_TIME_KEY, which the next resume reads.
        waitForDialog(main).getView().findViewById(R.id.cancel_btn).performClick();
        ShadowLooper.idleMainLooper();
        long cancelled = SharedPreferencesUtils.spLoadLong(app, "PRE_GET_VERSION_TIME_KEY");
        assertTrue(cancelled > 0);
        resumeAndWait(controller);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("version"));

        // 16 days is 1,382,400,000 ms. Moving the cancel this far back ends the 15-day quiet
        // period, so the resume shows the dialog again.
        SharedPreferencesUtils.spSaveLong(app, "PRE_GET_VERSION_TIME_KEY", cancelled - 16 * 24 * 3600 * 1000L);
        resumeAndWait(controller);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("version"));

        // The quiet period is set again to show that the Settings row ignores it.
        SharedPreferencesUtils.spSaveLong(app, "PRE_GET_VERSION_TIME_KEY", System.currentTimeMillis());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = setting.findViewById(R.id.list);
        // The row at index 2 is the one that starts the version check.
        rows.getChildAt(2).performClick();
        assertEquals("最新版本为1.1.0", text(waitForDialog(setting), R.id.title));

        // Once the installed version equals the newest one, no dialog appears and only the toast
        // is shown.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        SettingActivity latest = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((RecyclerView) latest.findViewById(R.id.list)).getChildAt(2).performClick();
        assertTrue(TestEnv.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(latest.getSupportFragmentManager().findFragmentByTag("version"));
    }

    /** Resumes the screen and waits until its version answer has been handled (it stores the newest name). */
    private void resumeAndWait(ActivityController<MainActivity> controller) {
        // The key is removed first, so the wait below ends only when this resume has stored the
        // newest name again.
        SharedPreferencesUtils.spRemove(app, "LATEST_VERSION_NAME_KEY");
        controller.pause().resume();
        assertTrue(TestEnv.waitFor(() -> SharedPreferencesUtils.spLoadString(app, "LATEST_VERSION_NAME_KEY") != null));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The lambda cannot assign a local variable, so a one-slot array carries the fragment out of
     * it. The wait also checks for a view, because the fragment is found before its view is
     * created.
     */
    private static Fragment waitForDialog(BaseActivity act) {
        Fragment[] found = new Fragment[1];
        assertTrue(TestEnv.waitFor(() -> (found[0] = act.getSupportFragmentManager().findFragmentByTag("version")) != null
                && found[0].getView() != null));
        return found[0];
    }

    private static String text(Fragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /**
     * Any argument may be null, so entries with no name or no url can be built.
     */
    private static Version version(String name, String url, boolean must) {
        Version v = new Version();
        v.setVersion(name);
        v.setUrl(url);
        v.setMust(must);
        return v;
    }
}
