package com.welrivel.kids.net;

import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.net.model.Login;
import com.welrivel.kids.net.model.UserInfo;
import com.welrivel.kids.net.request.LoginByPasswordArgs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() {
        TestEnv.server();
        TestEnv.logout();
    }

    @Test
    public void passwordLoginThenDetailWithSessionCookie() {
        GlobalManager.getInstance().onLogin(ApiClient.getApi().loginByPassword(args("13800000002", "123456")).blockingFirst());
        UserInfo user = ApiClient.getApi().getUserInfo().blockingFirst();
        assertEquals(1002, user.getId());
        assertEquals("小红", user.getChildrenName());
        assertFalse(user.isMember());
    }

    @Test
    public void wrongPasswordRefused() {
        int code = status(() -> ApiClient.getApi().loginByPassword(args("13800000001", "654321")).blockingFirst());
        assertTrue("status " + code, code >= 400 && code < 500);
    }

    @Test
    public void callWithoutValidSessionRefused() {
        assertEquals(401, status(() -> ApiClient.getApi().getUserInfo().blockingFirst()));
        Login stale = new Login();
        stale.setToken("no-such-session");
        GlobalManager.getInstance().onLogin(stale);
        assertEquals(401, status(() -> ApiClient.getApi().getUserInfo().blockingFirst()));
    }

    private static LoginByPasswordArgs args(String phone, String password) {
        LoginByPasswordArgs args = new LoginByPasswordArgs();
        args.setPhone(phone);
        args.setPassword(password);
        args.setClientUserType("PARENT");
        return args;
    }

    private static int status(Runnable call) {
        try {
            call.run();
        } catch (HttpException e) {
            return e.code();
        }
        throw new AssertionError("not refused");
    }
}
