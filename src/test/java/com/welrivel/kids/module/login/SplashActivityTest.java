/*
 * Drives SplashActivity. On first launch it shows the agreement dialog tagged "agree". Refusing
 * finishes the screen without saving anything. Agreeing saves AGREE_PROTOCOL_KEY, sets up
 * CrashReport with the app and opens LoginActivity. Once the agreement is saved, no dialog is
 * shown, and the screen routes after a delay: to MainActivity only when both a login and user info
 * are stored, otherwise to LoginActivity.
 */
package com.welrivel.kids.module.login;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.tencent.bugly.crashreport.CrashReport;
import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.module.main.MainActivity;
import com.welrivel.kids.module.other.LoginProtocolDialogFragment;
import com.welrivel.kids.net.model.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;

    @Before
    public void setUp() {
        TestEnv.logout();
        app = RuntimeEnvironment.getApplication();
    }

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog and the delayed route are posted to the main looper, so the looper is run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static DialogFragment agreeDialog(SplashActivity splash) {
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("agree");
    }

    @Test
    public void firstLaunchRefuseThenAgree() {
        SplashActivity splash = launch();
        assertTrue(agreeDialog(splash) instanceof LoginProtocolDialogFragment);
        agreeDialog(splash).getDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(SharedPreferencesUtils.spLoadBoolean(app, "AGREE_PROTOCOL_KEY"));

        splash = launch();
        // CrashReport is only given the application after the user agrees.
        assertNotSame(app, CrashReport.getContext());
        agreeDialog(splash).getDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(SharedPreferencesUtils.spLoadBoolean(app, "AGREE_PROTOCOL_KEY"));
        assertSame(app, CrashReport.getContext());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreedRoutesAfterDelay() {
        SharedPreferencesUtils.spSaveBoolean(app, "AGREE_PROTOCOL_KEY", true);
        assertEquals(LoginActivity.class.getName(), routeOf(launch()));
        // a login without user info still goes to login
        Login login = new Login();
        login.setToken("t");
        GlobalManager.getInstance().onLogin(login);
        assertEquals(LoginActivity.class.getName(), routeOf(launch()));
        TestEnv.login("13800000002");
        assertEquals(MainActivity.class.getName(), routeOf(launch()));
    }

    private String routeOf(SplashActivity splash) {
        assertNull(agreeDialog(splash));
        // Nothing starts by 1400 ms, and a screen has started by 1500 ms, so the delay lies
        // between these two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
