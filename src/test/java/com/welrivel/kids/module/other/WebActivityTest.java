/*
 * Robolectric tests for WebActivity. Each test builds the activity from an intent, and the open
 * helper checks two things: the title text and the URL the WebView last loaded. The first test
 * calls the WebViewClient directly. An https link returns false, so the WebView loads it itself. A
 * mailto link returns true and starts an ACTION_VIEW intent instead. The second test goes through
 * every screen that links here: it clicks the control, takes the started intent with next, and
 * opens it with open. Static login and upgrade state is reset before each test.
 */
package com.welrivel.kids.module.other;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.UpgradeManger;
import com.welrivel.kids.module.login.LoginActivity;
import com.welrivel.kids.module.main.SettingActivity;

import in.workarounds.bundler.Bundler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Robolectric records the activities started from this application on its shadow, and next and
     * the mailto check read them from there in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestEnv.logout();
        // UpgradeManger.isUpdating is a static field, so a value left by an earlier test in the
        // same process would carry over; it is set back to false here.
        UpgradeManger.isUpdating = false;
    }

    /** The page opens with its title and URL; web links stay inside, other schemes go to an app. */
    @Test
    public void showsTitleLoadsUrlAndHandsOnOtherSchemes() {
        WebActivity web = open(Bundler.webActivity("用户协议", "https://toolkit.example/tos").intent(app),
                "用户协议", "https://toolkit.example/tos");
        WebView view = web.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // false means the client leaves the link to the WebView, so the page loads inside the
        // screen.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://toolkit.example/privacy-policy"));
        // true means the client handled the mailto link itself, so the intent it started is now
        // the next one on the application shadow.
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:support@toolkit.example"));
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:support@toolkit.example", mail.getDataString());
    }

    /** Every entry point: login links, the agreement's two spans, the settings rows, the image dialog's link. */
    @Test
    public void entryPointsOpenTheirPages() {
        TestEnv.login("13800000001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.privacy_btn).performClick();
        // The login screen's links use a different host from the dialog and settings entries
        // below, so each entry point's URL is checked separately.
        open(next(), "隐私政策", "https://toolkit.vendor.example/privacy-policy");
        login.findViewById(R.id.protocol_btn).performClick();
        open(next(), "用户协议", "https://toolkit.vendor.example/tos");

        DialogFragment agree = Bundler.loginProtocolDialogFragment().create();
        TextView content = show(login, agree).findViewById(R.id.content);
        // The spans come back in the order getSpans returns them over the whole text; index 0 is
        // expected to open the agreement and index 1 the privacy page.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        spans[0].onClick(content);
        open(next(), "用户协议", "https://toolkit.example/tos");
        spans[1].onClick(content);
        open(next(), "隐私协议", "https://toolkit.example/privacy-policy");

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = setting.findViewById(R.id.list);
        // setup() has laid the list out, so getChildAt(0) and getChildAt(1) are the first two
        // rows: the agreement and the privacy policy.
        rows.getChildAt(0).performClick();
        open(next(), "用户协议", "https://toolkit.example/tos");
        rows.getChildAt(1).performClick();
        open(next(), "隐私政策", "https://toolkit.example/privacy-policy");

        show(setting, Bundler.selectImageDialogFragment("apple", -1, false).create())
                .findViewById(R.id.protocol_btn).performClick();
        // This entry pairs the agreement title with a privacy-policy URL on another host, and it
        // is the only one whose intent sets needScroll to true.
        assertTrue(open(next(), "用户协议", "https://app.example/privacy-policy").needScroll);
    }

    /**
     * Each call removes one intent from the shadow's queue, so the calls must match the clicks one
     * for one; the call fails if the intent is not for WebActivity.
     */
    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Commits the dialog under the tag "t", runs the main looper so the dialog exists, and returns
     * the window's decor view so findViewById can reach the dialog's own views.
     */
    private static android.view.View show(FragmentActivity host, DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "t");
        // DialogFragment.show only commits a transaction; until the looper runs it, getDialog() is
        // still null.
        ShadowLooper.idleMainLooper();
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * setup() takes the activity through create, start and resume, so the title is bound and
     * loadUrl has been called before the assertions read them.
     */
    private static WebActivity open(Intent intent, String title, String url) {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        return web;
    }
}
