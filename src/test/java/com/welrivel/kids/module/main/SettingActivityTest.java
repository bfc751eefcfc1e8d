/*
 * Robolectric test of the settings screen against the server at TestEnv.server(). It signs in two
 * accounts, checks the five rows, then opens the dialogs behind rows 4 and 3 and checks the stored
 * session state and the server's answer after each. The informational dialog leaves the session
 * valid, with status 200. Confirming logout starts LoginActivity in a cleared task, empties the
 * stored login, user, net-disk token and account list, and after that the server answers the old
 * token with 401.
 */
package com.welrivel.kids.module.main;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The rows; 注销账号 only informs; 退出登录 asks, ends the session, clears the accounts, Login alone. */
    @Test
    public void rowsDeleteInfoAndLogout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestEnv.logout();
        // The two logins build a two-account list. The later login is current, so token belongs to
        // 13800000001.
        TestEnv.login("13800000002");
        TestEnv.login("13800000001");
        String token = GlobalManager.getInstance().getToken();
        // A net-disk token is stored so that the logout can be seen clearing it.
        GlobalManager.getInstance().onUpdateNetDiskAccessToken("nd1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", ((TextView) setting.findViewById(R.id.title)).getText().toString());
        RecyclerView rows = setting.findViewById(R.id.list);
        String[] texts = {"用户协议", "隐私政策", "当前版本 V1.0.0", "退出登录", "注销账号"};
        assertEquals(texts.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < texts.length; i++) {
            // Indexing children by i assumes all five rows were laid out by setup, so child i is
            // adapter position i.
            assertEquals(texts[i], ((TextView) rows.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }

        // Rows 4 and 3 both show their dialog under the tag "logout", so one helper finds either.
        View info = open(setting, rows, 4).getView();
        assertEquals("温馨提示", ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertEquals("我已知晓", ((TextView) info.findViewById(R.id.ok_btn)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.tips).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.cancel_btn).getVisibility());
        // Masking with HORIZONTAL_GRAVITY_MASK drops the vertical bits, so for example
        // LEFT|CENTER_VERTICAL still compares equal to LEFT.
        assertEquals(Gravity.LEFT, ((TextView) info.findViewById(R.id.content)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        info.findViewById(R.id.ok_btn).performClick();
        // Running the posted work first means any session change from the click has already
        // happened before the token is compared.
        ShadowLooper.idleMainLooper();
        assertEquals(token, GlobalManager.getInstance().getToken());
        assertEquals(200, status(token));

        DialogFragment confirm = open(setting, rows, 3);
        // The window is as wide as the layout's 300dp root, so the question reads whole.
        float dp = setting.getResources().getDisplayMetrics().density;
        // The width is 300dp times the density; at density 2.0 the expected width is 600 px.
        assertEquals(Math.round(300 * dp), confirm.getDialog().getWindow().getDecorView().getWidth());
        View ask = confirm.getView();
        assertEquals("是否确定退出账号?", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        ask.findViewById(R.id.ok_btn).performClick();
        Intent[] next = new Intent[1];
        // Logout completes asynchronously, so the started intent is polled. The one-element array
        // lets the lambda hand back the intent it found.
        assertTrue(TestEnv.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // ANDing with both flags checks that both are set and ignores any other flags.
        assertEquals(clear, next[0].getFlags() & clear);
        assertNull(GlobalManager.getInstance().getLogin());
        assertNull(GlobalManager.getInstance().getUserInfo());
        assertNull(GlobalManager.getInstance().getNetDiskAccessToken());
        assertTrue(GlobalManager.getInstance().getAccountList().isEmpty());
        assertEquals(401, status(token));
    }

    /**
     * Clicks the row and idles the main looper so the fragment transaction commits, then looks the
     * dialog up by tag. The result is null if no dialog was added.
     */
    private static DialogFragment open(SettingActivity setting, RecyclerView rows, int row) {
        rows.getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
        return (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("logout");
    }

    /** The server's answer to the session's user request with that token. */
    private static int status(String token) throws Exception {
        // Opens a fresh connection with the token as the SESSION_ID cookie and returns only the
        // HTTP status, without reading the body.
        HttpURLConnection c = (HttpURLConnection) new URL(TestEnv.server() + "client/api/parent/detail").openConnection();
        c.setRequestProperty("cookie", "SESSION_ID=" + token);
        return c.getResponseCode();
    }
}
