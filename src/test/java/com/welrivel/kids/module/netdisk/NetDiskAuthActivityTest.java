/*
 * Robolectric tests of where the main screen's net-disk tile sends a parent, and of how the auth
 * screen takes the token. A member without a token reaches NetDiskAuthActivity, whose WebView
 * loads the authorize page. signIn stands in for the WebView's navigation: it makes one GET
 * without following redirects and returns the Location, which the test passes to the
 * WebViewClient. A login_success URL makes the client store the token in the session and in the
 * current account, show a toast, finish, and start NetDiskActivity. A non-member instead gets the
 * "member" dialog, and a member with a stored token goes straight to the browser.
 */
package com.welrivel.kids.module.netdisk;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's net-disk tile and the sign-in page that yields the net-disk token. */
@RunWith(RobolectricTestRunner.class)
public class NetDiskAuthActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test starts with no session.
        TestEnv.logout();
    }

    /** What the WebView would do: one GET of the sign-in page, whose redirect target is returned. */
    static String signIn(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        String location = c.getHeaderField("Location");
        c.disconnect();
        return location;
    }

    /**
     * Logs the phone in, builds main and taps the tile. The caller inspects what the tap started
     * or showed.
     */
    private MainActivity tapNetDisk(String phone) {
        TestEnv.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.net_disk_btn).performClick();
        return main;
    }

    @Test
    public void memberWithoutTokenSignsInAndReachesTheNetDisk() throws Exception {
        tapNetDisk("13800000001");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NetDiskAuthActivity.class.getName(), next.getComponent().getClassName());
        NetDiskAuthActivity auth = Robolectric.buildActivity(NetDiskAuthActivity.class, next).setup().get();
        WebView web = auth.findViewById(R.id.web_view);
        String page = shadowOf(web).getLastLoadedUrl();
        // The loaded page must be the server's authorize URL with response_type=token as its first
        // parameter.
        assertTrue(page, page.startsWith(TestEnv.server() + "oauth/2.0/authorize?response_type=token&"));

        String redirect = signIn(page);
        // The client returns false for the success redirect, yet stores the token taken from it.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));
        String token = redirect.replaceAll(".*access_token=([^&]*)&.*", "$1");
        assertEquals(token, GlobalManager.getInstance().getNetDiskAccessToken());
        // The token is written both to the session and to the first stored account.
        assertEquals(token, GlobalManager.getInstance().getAccountList().get(0).getNetDiskAccessToken());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isFinishing());
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(NetDiskActivity.class.getName(), next.getComponent().getClassName());
        // the stored token opens the member's net disk
        NetDiskActivity disk = Robolectric.buildActivity(NetDiskActivity.class, next).setup().get();
        TextView path = disk.findViewById(R.id.path);
        assertTrue(TestEnv.waitFor(() -> "当前路径：/迪爸英语".equals(path.getText().toString())));
    }

    @Test
    public void nonMemberGetsTheMembersOnlyDialogAndMemberWithTokenGoesStraightIn() {
        MainActivity main = tapNetDisk("13800000002");
        // Idling lets the dialog fragment commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("member");
        TextView content = dialog.getDialog().findViewById(R.id.content);
        assertEquals("百度网盘作为星星英语训练的资原补充和扩展，仅限星星工具箱会员使用。", content.getText().toString());
        // A non-member's tap starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        TestEnv.logout();
        TestEnv.login("13800000001");
        GlobalManager.getInstance().onUpdateNetDiskAccessToken("tok");
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.net_disk_btn).performClick();
        // With a token stored, the tap starts NetDiskActivity directly, without the auth screen.
        assertEquals(NetDiskActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyTheLoginSuccessRedirectCarriesAToken() throws Exception {
        TestEnv.login("13800000001");
        // Built after login, without the tile's intent.
        NetDiskAuthActivity auth = Robolectric.buildActivity(NetDiskAuthActivity.class).setup().get();
        WebView web = auth.findViewById(R.id.web_view);
        // a page on the way (here a sign-in link that itself names access_token) is only loaded
        String link = TestEnv.server() + "oauth/2.0/authorize?response_type=token&client_id=c&access_token=x&display=pad";
        // This link contains access_token=x but is not a login_success URL, so nothing is stored
        // and the screen stays open.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertNull(GlobalManager.getInstance().getNetDiskAccessToken());
        assertFalse(auth.isFinishing());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://openapi.example/oauth/2.0/login_success#expires_in=2592000&access_token=21.ab-c&session_secret=s");
        // The value runs from "access_token=" to the next "&", so 21.ab-c is stored and
        // session_secret is left out.
        assertEquals("21.ab-c", GlobalManager.getInstance().getNetDiskAccessToken());
        assertTrue(auth.isFinishing());
        // the token may also end the URL
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://openapi.example/oauth/2.0/login_success#expires_in=2592000&access_token=21.de-f");
        // With no "&" after it, the value runs to the end of the URL.
        assertEquals("21.de-f", GlobalManager.getInstance().getNetDiskAccessToken());
    }
}
