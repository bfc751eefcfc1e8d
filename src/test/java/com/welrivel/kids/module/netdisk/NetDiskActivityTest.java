/*
 * Robolectric tests of the net-disk browser against the server at TestEnv.server(), which lists a
 * folder tree under ROOT for each phone. open logs the parent in, signs in to the net disk through
 * NetDiskAuthActivityTest.signIn, stores the token cut from the redirect, then builds the browser
 * and waits until it shows the root path. Helpers find rows by title among the laid-out list
 * children and move in and out of folders by path. A tap on a media row is checked through the
 * next started intent and through the file list the activity saved in shared preferences, which
 * handedOver reads back.
 */
package com.welrivel.kids.module.netdisk;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.module.study.ReadActivity;
import com.welrivel.kids.module.study.ReadActivityBundler;
import com.welrivel.kids.module.study.StudyActivity;
import com.welrivel.kids.module.study.StudyActivityBundler;
import com.welrivel.kids.net.model.BaiduWangPanFile;
import com.welrivel.kids.net.model.NetDiskFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing the net disk and opening its media. */
@RunWith(RobolectricTestRunner.class)
public class NetDiskActivityTest {

    /**
     * waitForPath compares this root path after the "当前路径：" prefix.
     */
    private static final String ROOT = "/迪爸英语";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestEnv.logout();
    }

    /** Signs the parent in to the app and to the net disk, then opens the browser on its root. */
    private NetDiskActivity open(String phone) throws Exception {
        TestEnv.login(phone);
        String redirect = NetDiskAuthActivityTest.signIn(TestEnv.server() + "oauth/2.0/authorize/" + phone + "?response_type=token&client_id=c");
        // The regex keeps what lies between "access_token=" and the next "&": for example,
        // "…#access_token=abc&expires_in=1" yields abc. If nothing matches, replaceAll leaves the
        // whole redirect unchanged, and that is what gets stored.
        GlobalManager.getInstance().onUpdateNetDiskAccessToken(redirect.replaceAll(".*access_token=([^&]*)&.*", "$1"));
        NetDiskActivity a = Robolectric.buildActivity(NetDiskActivity.class).setup().get();
        // The listing loads asynchronously, so the root is awaited before any test reads rows.
        waitForPath(a, ROOT);
        return a;
    }

    private static void waitForPath(NetDiskActivity a, String path) {
        TextView view = a.findViewById(R.id.path);
        // The path is the assertion message, so a timeout names the path that never appeared.
        assertTrue(path, TestEnv.waitFor(() -> ("当前路径：" + path).equals(view.getText().toString())));
    }

    private static void enter(NetDiskActivity a, String folder) {
        row(a, folder).performClick();
        // The expected path is ROOT plus the folder, so enter only works one level below the root.
        waitForPath(a, ROOT + "/" + folder);
    }

    /**
     * Only laid-out children are searched, so a row off screen is reported as missing. The first
     * row with a matching title wins.
     */
    private static View row(NetDiskActivity a, String title) {
        RecyclerView list = a.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String titles(NetDiskActivity a) {
        RecyclerView list = a.findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // Titles are joined with commas in on-screen order, as in "a,b"; no rows give "".
        return TextUtils.join(",", titles);
    }

    private static int icon(View row) {
        // Returns the drawable resource the icon was created from, for comparison with R.drawable
        // ids.
        return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    private static String fsId(NetDiskActivity a, String name) {
        RecyclerView list = a.findViewById(R.id.list);
        // This reads the adapter's items rather than the views, so each item must be a
        // BaiduWangPanFile; otherwise the cast throws.
        for (Object o : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (name.equals(((BaiduWangPanFile) o).getServerFilename())) {
                return ((BaiduWangPanFile) o).getFsId();
            }
        }
        throw new AssertionError("no file " + name);
    }

    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        assertTrue(TestEnv.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private List<NetDiskFile> handedOver() {
        // The saved object is cast unchecked to a list of NetDiskFile.
        return (List<NetDiskFile>) SharedPreferencesUtils.spLoadObject(app, "NET_DISK_FILE_LIST_KEY");
    }

    /** The file's subtitle, fetched as the study screen does, is the .txt of the same base name. */
    private static void assertSubtitle(String txt, NetDiskFile file) throws Exception {
        // The "\\A" delimiter makes Scanner return the whole stream as one token. The served text
        // must equal the local file under stubs/server/files, decoded as UTF-8.
        String served = new Scanner(new URL(file.getSubtitleUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertEquals(new String(Files.readAllBytes(new File("stubs/server/files/" + txt).toPath()), "UTF-8"), served);
    }

    @Test
    public void browsesFoldersAndSwitchesAccount() throws Exception {
        NetDiskActivity a = open("13800000001");
        View up = a.findViewById(R.id.pre_dir_btn);
        // The up button is disabled at the root, enabled one level down, and disabled again after
        // going back.
        assertFalse(up.isEnabled());
        assertEquals("第一单元,儿歌,绘本,Twinkle Star.mp3", titles(a));
        assertEquals(R.drawable.dir_icon, icon(row(a, "儿歌")));
        // Folders show dir_icon, .mp3 files ear_icon and .mp4 files eye_icon.
        assertEquals(R.drawable.ear_icon, icon(row(a, "Twinkle Star.mp3")));

        enter(a, "第一单元");
        assertTrue(up.isEnabled());
        assertEquals("Hello Apple.mp4,Colours.mp4", titles(a));
        assertEquals(R.drawable.eye_icon, icon(row(a, "Colours.mp4")));
        up.performClick();
        waitForPath(a, ROOT);
        assertFalse(up.isEnabled());

        a.findViewById(R.id.change_account_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("change_account");
        // Confirming clears the net-disk token, finishes the browser and starts the auth screen.
        ask.getDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(TextUtils.isEmpty(GlobalManager.getInstance().getNetDiskAccessToken()));
        assertTrue(a.isFinishing());
        assertEquals(NetDiskAuthActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownTokenIsClearedAndTheScreenCloses() {
        TestEnv.login("13800000001");
        // "expired" is not a token the server accepts, so the listing fails.
        GlobalManager.getInstance().onUpdateNetDiskAccessToken("expired");
        NetDiskActivity a = Robolectric.buildActivity(NetDiskActivity.class).setup().get();
        assertTrue(TestEnv.waitFor(a::isFinishing));
        assertEquals("网盘token过期，请重新授权", ShadowToast.getTextOfLatestToast());
        assertTrue(TextUtils.isEmpty(GlobalManager.getInstance().getNetDiskAccessToken()));
        // The token is cleared in the first stored account as well as in the current session.
        assertTrue(TextUtils.isEmpty(GlobalManager.getInstance().getAccountList().get(0).getNetDiskAccessToken()));
    }

    @Test
    public void missingRootFolderIsCreatedAndThenListed() throws Exception {
        // 13800000003's net disk is empty: the list answers errno -9, the app creates the folder
        NetDiskActivity a = open("13800000003");
        // Once the folder has been created the listing is empty, so titles gives "", and the
        // screen stays open.
        assertEquals("", titles(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void videoOpensTheStudyScreenWithTheFoldersVideosAndSubtitles() throws Exception {
        NetDiskActivity a = open("13800000001");
        enter(a, "第一单元");
        NetDiskFile seen = new NetDiskFile();
        seen.setFsId(fsId(a, "Hello Apple.mp4"));
        seen.setCurrentFrameTime(30);
        // A saved play position of 30 is recorded for this file's fsId before the tap, and the
        // handed-over entry must carry it.
        GlobalManager.getInstance().updateNetDiskFsToCurTime(Collections.singletonList(seen));

        row(a, "Hello Apple.mp4").performClick();
        Intent study = nextStarted();
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        StudyActivityBundler.Parser extras = StudyActivityBundler.parse(study);
        assertTrue(extras.isVideo(false));
        assertEquals("百度网盘", extras.defaultTitle());
        assertTrue(extras.fromNetDisk(false));

        List<NetDiskFile> files = handedOver();
        // There are two entries, one per video, in listing order; only the tapped one is marked
        // watching.
        assertEquals(2, files.size());
        NetDiskFile hello = files.get(0);
        assertEquals("Hello Apple", hello.getFileName());
        assertTrue(hello.isWatching());
        assertEquals(30, hello.getCurrentFrameTime());
        assertEquals(64, hello.getDuration());
        // GlobalManager maps the entry's play URL back to its fsId.
        assertEquals(hello.getFsId(), GlobalManager.getInstance().getNetDiskUrlToFsMap().get(hello.getPlayUrl()));
        assertSubtitle("netdisk-video1.txt", hello);
        NetDiskFile colours = files.get(1);
        assertFalse(colours.isWatching());
        // The second video has no subtitle file id but still gets a download link.
        assertNull(colours.getSubtitleFsId());
        assertNotNull(colours.getDlink());
    }

    @Test
    public void audioGoesToTheListeningScreenAndABookToTheReader() throws Exception {
        NetDiskActivity a = open("13800000001");
        enter(a, "儿歌");
        row(a, "One Two Three.mp3").performClick();
        Intent study = nextStarted();
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        // The default passed is true, so the extra must really be false.
        assertFalse(StudyActivityBundler.parse(study).isVideo(true));
        List<NetDiskFile> audio = handedOver();
        assertEquals(1, audio.size());
        assertSubtitle("netdisk-audio1.txt", audio.get(0));

        a.findViewById(R.id.pre_dir_btn).performClick();
        waitForPath(a, ROOT);
        enter(a, "绘本");
        // A .pdf row shows file_icon.
        assertEquals(R.drawable.file_icon, icon(row(a, "Phonics Book 1.pdf")));
        row(a, "Red Hen.png").performClick();
        Intent read = nextStarted();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertTrue(ReadActivityBundler.parse(read).fromNetDisk(false));
        List<NetDiskFile> books = handedOver();
        // The reader receives three entries. The tapped image is at index 1, marked watching and
        // given a thumbnail.
        assertEquals(3, books.size());
        assertTrue(books.get(1).isWatching());
        assertNotNull(books.get(1).getThumb());
    }
}
