package com.welrivel.kids;

import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.net.ApiClient;
import com.welrivel.kids.net.request.LoginByPasswordArgs;

import localserver.LocalServer;

import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the local replacement server once and points the app's settings at it.
 */
public final class TestEnv {

    private TestEnv() {
    }

    public static String server() {
        String base = LocalServer.start();
        System.setProperty("kids.api.baseUrl", base);
        System.setProperty("kids.netdisk.baseUrl", base);
        System.setProperty("kids.netdisk.authUrl", base + "oauth/2.0/authorize");
        return base;
    }

    /** Runs the main looper until the condition holds or the time is up (network calls run on io threads). */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Clears what GlobalManager keeps in memory across tests of one sandbox. */
    public static void logout() {
        GlobalManager.getInstance().onLogout();
    }

    /** Logs a seed parent in through the app's Api and stores login and user as LoginActivity does. */
    public static void login(String phone) {
        server();
        LoginByPasswordArgs args = new LoginByPasswordArgs();
        args.setPhone(phone);
        args.setPassword("123456");
        args.setClientUserType("PARENT");
        GlobalManager.getInstance().onLogin(ApiClient.getApi().loginByPassword(args).blockingFirst());
        GlobalManager.getInstance().onUpdateUserInfo(ApiClient.getApi().getUserInfo().blockingFirst());
    }
}
