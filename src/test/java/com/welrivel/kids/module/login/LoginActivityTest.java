/*
 * Drives LoginActivity's form: click fills the checkbox and both fields, presses login and returns
 * the latest toast. The form checks run in a fixed order before any request is sent, and a good
 * password reaches the local server, stores the login and user, and opens MainActivity.
 */
package com.welrivel.kids.module.login;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.module.main.MainActivity;
import com.welrivel.kids.net.model.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application app;
    private LoginActivity login;

    @Before
    public void setUp() {
        // The server settings are set before the activity is built, so its requests go to the
        // local server.
        TestEnv.server();
        TestEnv.logout();
        app = RuntimeEnvironment.getApplication();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private String click(boolean agree, String phone, String password) {
        // Resetting first makes click return this click's toast and not an older one.
        ShadowToast.reset();
        this.<android.widget.CheckBox>view(R.id.agree_cb).setChecked(agree);
        this.<android.widget.EditText>view(R.id.phone_et).setText(phone);
        this.<android.widget.EditText>view(R.id.password_et).setText(password);
        view(R.id.login_btn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        return (V) login.findViewById(id);
    }

    /**
     * The form's error toasts use a custom view whose icon must come from this drawable.
     */
    private void assertMiddleToast() {
        Toast toast = ShadowToast.getLatestToast();
        ImageView icon = toast.getView().findViewById(R.id.img);
        assertEquals(R.drawable.icon_middle_toast_tips, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void checksRunInOrder() {
        // The agreement check runs before the phone check, so it wins even when both fields are
        // empty.
        assertEquals("请阅读并同意《童趣用户服务协议》《隐私政策》后登录", click(false, "", ""));
        assertEquals("请输入手机号码", click(true, "", ""));
        assertMiddleToast();
        // Ten digits fail the format check even though a password is given.
        assertEquals("请输入正确手机号码", click(true, "1380000000", "123456"));
        assertMiddleToast();
        assertEquals("请输入密码", click(true, "13800000002", ""));
        assertMiddleToast();
        // None of the failed checks may start another screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void passwordLogin() {
        click(true, "13800000002", "654321");
        // A wrong password gets a 400 from the server, which is shown as a toast, and no login is
        // stored.
        assertTrue(TestEnv.waitFor(() -> "请求失败(400)".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(GlobalManager.getInstance().getLogin());

        click(true, "13800000002", "123456");
        assertTrue(TestEnv.waitFor(login::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(((Login) SharedPreferencesUtils.spLoadObject(app, "login")).getToken());
        assertEquals(1002, GlobalManager.getInstance().getUserInfo().getId());
        // A successful login also adds the user as the first entry of the account list.
        assertEquals(1002, GlobalManager.getInstance().getAccountList().get(0).getUserInfo().getId());
    }
}
