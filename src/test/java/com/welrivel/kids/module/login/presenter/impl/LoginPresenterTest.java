/*
 * Builds a LoginPresenter by hand with a LoginActivity as its view and runs the SMS login against
 * the local server. The code that was sent is read back from LocalServer. A wrong code must leave
 * no login behind, and the right code must store user 1003 and finish the screen.
 */
package com.welrivel.kids.module.login.presenter.impl;

import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.module.login.LoginActivity;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        TestEnv.server();
        TestEnv.logout();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void smsLogin() {
        // create has to run after setView and before getCode or loginBySms.
        LoginPresenter presenter = new LoginPresenter();
        presenter.setView(login);
        presenter.create();
        presenter.getCode("13800000003");
        // The code is requested on an io thread, so the test waits until the server has recorded
        // it.
        assertTrue(TestEnv.waitFor(() -> LocalServer.smsCode("13800000003") != null));
        String code = LocalServer.smsCode("13800000003");

        // Either 000000 or 000001 is chosen so that the wrong code never matches the real one.
        presenter.loginBySms("13800000003", code.equals("000000") ? "000001" : "000000");
        assertTrue(TestEnv.waitFor(() -> "请求失败(400)".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(GlobalManager.getInstance().getLogin());

        presenter.loginBySms("13800000003", code);
        assertTrue(TestEnv.waitFor(() -> GlobalManager.getInstance().getLogin() != null));
        assertTrue(TestEnv.waitFor(login::isFinishing));
        assertEquals(1003, GlobalManager.getInstance().getUserInfo().getId());
    }
}
