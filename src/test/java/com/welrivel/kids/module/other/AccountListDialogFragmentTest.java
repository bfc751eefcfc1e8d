/*
 * Robolectric tests of the account-list dialog, opened from the main screen's avatar or user-info
 * area. setUp clears the session, sets UpgradeManger.isUpdating to false and stores the current
 * time under PRE_GET_VERSION_TIME_KEY. The tests log phones in through TestEnv, start main through
 * start, which waits for its user refresh, and open the dialog through dialog or open. Clicks on
 * rows and icons then switch, delete and add accounts, and after each step GlobalManager's
 * session, user, net-disk token and account list are checked, up to the three-account limit.
 */
package com.welrivel.kids.module.other;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.UpgradeManger;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.module.login.LoginActivity;
import com.welrivel.kids.module.main.MainActivity;
import com.welrivel.kids.net.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountListDialogFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * gm is a shared singleton whose state outlives each test, hence the logout in setUp.
     */
    private final GlobalManager gm = GlobalManager.getInstance();

    @Before
    public void setUp() {
        TestEnv.logout();
        UpgradeManger.isUpdating = false;
        SharedPreferencesUtils.spSaveLong(app, "PRE_GET_VERSION_TIME_KEY", System.currentTimeMillis());
    }

    /** The list (current marked), a switch with its session and net-disk token, a delete. */
    @Test
    public void listSwitchAndDelete() {
        TestEnv.login("13800000002");
        // Login order sets list order: 1002 is at index 0, and 1001 is at index 1 and current.
        TestEnv.login("13800000001");
        gm.onUpdateNetDiskAccessToken("nd1001");
        String token1001 = gm.getToken();
        MainActivity main = start();

        RecyclerView rows = open(main, R.id.avatar);
        assertEquals("小红妈妈", text(rows.getChildAt(0), R.id.nickname));
        assertEquals("138****0002", text(rows.getChildAt(0), R.id.phone));
        // The other account's row shows the delete icon and the current one the selected icon.
        assertEquals(R.drawable.select_image_delete_icon, icon(rows.getChildAt(0)));
        assertEquals(R.drawable.select_image_icon_selected, icon(rows.getChildAt(1)));
        // Switching closes the dialog and moves the header, the user id and the server session to
        // 1002. The net-disk token is null because 1002 never stored one.
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("account_list"));
        assertEquals("小红", text(main.getWindow().getDecorView(), R.id.nickname));
        assertEquals(1002, (int) gm.getUserId());
        assertNull(gm.getNetDiskAccessToken());
        // Fetching the user through the API client, blocking for the first result, proves the
        // client now sends 1002's session.
        assertEquals(1002, ApiClient.getApi().getUserInfo().blockingFirst().getId());

        rows = open(main, R.id.userinfo_layout);
        // Switching back restores 1001's session token and its saved net-disk token "nd1001".
        rows.getChildAt(1).performClick();
        assertEquals(token1001, gm.getToken());
        assertEquals("nd1001", gm.getNetDiskAccessToken());
        assertEquals("小明", text(main.getWindow().getDecorView(), R.id.nickname));

        rows = open(main, R.id.avatar);
        rows.getChildAt(0).findViewById(R.id.icon).performClick();
        rows.getChildAt(1).findViewById(R.id.icon).performClick(); // the current one has no delete
        // Only the non-current account is removed, which leaves 1001 alone in the list.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(1001, gm.getAccountList().get(0).getUserInfo().getId());
        assertEquals(1, gm.getAccountList().size());
    }

    /** Adding clears the session but keeps the list; Login appends the new parent; a fourth is refused. */
    @Test
    public void addThroughLoginUpToThree() {
        TestEnv.login("13800000001");
        MainActivity main = start();
        Fragment dialog = dialog(main, R.id.avatar);
        dialog.getView().findViewById(R.id.add_account_btn).performClick();
        // Adding ends the session and finishes main, but the stored account stays in the list.
        assertTrue(main.isFinishing());
        assertNull(gm.getLogin());
        assertNull(gm.getUserInfo());
        assertEquals(1, gm.getAccountList().size());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((TextView) login.findViewById(R.id.phone_et)).setText("13800000002");
        ((TextView) login.findViewById(R.id.password_et)).setText("123456");
        login.findViewById(R.id.agree_cb).performClick();
        login.findViewById(R.id.login_btn).performClick();
        assertTrue(TestEnv.waitFor(login::isFinishing));
        // The new login is appended after the existing account, at index 1.
        assertEquals(1002, gm.getAccountList().get(1).getUserInfo().getId());

        TestEnv.login("13800000003");
        MainActivity third = start();
        dialog(third, R.id.avatar).getView().findViewById(R.id.add_account_btn).performClick();
        // With three accounts, the add button only shows a toast: main stays open and 1003 stays
        // current.
        assertEquals("最多可添加3个账号", ShadowToast.getTextOfLatestToast());
        assertFalse(third.isFinishing());
        assertEquals(3, gm.getAccountList().size());
        assertEquals(1003, (int) gm.getUserId());
    }

    /** Main, once its own user refresh from onResume has landed. */
    private MainActivity start() {
        // The user object is captured before building, and the wait is for a different reference.
        // Later reads then see the user that onResume refreshed.
        Object before = gm.getUserInfo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestEnv.waitFor(() -> gm.getUserInfo() != before));
        return main;
    }

    private static Fragment dialog(MainActivity main, int anchor) {
        main.findViewById(anchor).performClick();
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag("account_list");
    }

    private static RecyclerView open(MainActivity main, int anchor) {
        RecyclerView rows = dialog(main, anchor).getView().findViewById(R.id.list);
        // The dialog's list is measured and laid out at 800x600 by hand so that getChildAt returns
        // its rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 800, 600);
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // Returns the drawable resource the row's icon was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }
}
