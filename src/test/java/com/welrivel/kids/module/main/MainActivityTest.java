/*
 * Robolectric tests of the main screen for a signed-in parent. setUp clears any session and logs
 * one phone number in; each test then builds MainActivity through its full lifecycle and reads its
 * views. headerAndTiles checks the header, clicks every tile through open, which returns the
 * activity the click started, and draws the tile row into a bitmap to compare pixel colours.
 * emptyChildNameHidden changes the stored user before the activity is built, so the header shows
 * the edited value.
 */
package com.welrivel.kids.module.main;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.module.study.CardActivity;
import com.welrivel.kids.module.study.ReadListActivity;
import com.welrivel.kids.module.study.StudyActivity;
import com.welrivel.kids.net.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private Application app;

    /**
     * Logging out first keeps a session or account list from an earlier test from carrying over.
     * app is kept so open can read the intents this application started.
     */
    @Before
    public void setUp() {
        TestEnv.logout();
        TestEnv.login("13800000001");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void headerAndTiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView nickname = main.findViewById(R.id.nickname);
        assertEquals("小明", nickname.getText().toString());
        assertTrue(nickname.isShown());
        // The phone is shown masked: 13800000001 keeps its first three and last four digits, which
        // gives 138****0001.
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.phone)).getText().toString());
        // Glide puts the loaded avatar in place of the placeholder (which is made from default_avatar)
        ImageView avatar = main.findViewById(R.id.avatar);
        // The avatar arrives asynchronously, so it is polled; the assertion fails if waitFor
        // reports false.
        assertTrue(TestEnv.waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.default_avatar));

        assertEquals(BoardActivity.class.getName(), open(main, R.id.board_btn).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), open(main, R.id.setting_btn).getComponent().getClassName());
        // The mouth and eye tiles open StudyActivity as video and the ear tile as not video. Each
        // tile carries its own default title.
        assertStudy(open(main, R.id.mouth_btn), true, "磨嘴巴");
        assertStudy(open(main, R.id.eye_btn), true, "磨眼睛");
        assertStudy(open(main, R.id.ear_btn), false, "磨耳朵");
        assertEquals(CardActivity.class.getName(), open(main, R.id.card_btn).getComponent().getClassName());
        assertEquals(ReadListActivity.class.getName(), open(main, R.id.book_btn).getComponent().getClassName());
        // The speak tile starts nothing, so getNextStartedActivity returns null.
        assertNull(open(main, R.id.speak_btn_layout));

        // the speak tile is drawn gray, the others in colour
        View speak = main.findViewById(R.id.speak_btn_layout);
        View mouth = main.findViewById(R.id.mouth_btn);
        View row = (View) speak.getParent();
        // The row is drawn into an offscreen ARGB_8888 bitmap. The class runs in native graphics
        // mode so that drawing yields real pixels.
        Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        // The sample points sit 10 px in from each tile's left edge, at its vertical centre.
        // getLeft and getTop are relative to the parent, which for speak is row itself.
        int gray = bitmap.getPixel(speak.getLeft() + 10, speak.getTop() + speak.getHeight() / 2);
        int colour = bitmap.getPixel(mouth.getLeft() + 10, mouth.getTop() + mouth.getHeight() / 2);
        // A pixel counts as gray when its red, green and blue channels are equal, for example
        // (128,128,128). The mouth pixel must differ in at least one channel.
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        assertFalse(Color.red(colour) == Color.green(colour) && Color.green(colour) == Color.blue(colour));
    }

    @Test
    public void emptyChildNameHidden() {
        UserInfo user = GlobalManager.getInstance().getUserInfo();
        user.setChildrenName("");
        // The edited user is pushed through onUpdateUserInfo before the activity is built, so the
        // activity reads the empty name at creation.
        GlobalManager.getInstance().onUpdateUserInfo(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.findViewById(R.id.nickname).isShown());
    }

    /**
     * Clicks the view and returns the next started intent, or null if none was started. Each call
     * consumes one recorded intent, so every check must follow its own click.
     */
    private Intent open(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertStudy(Intent intent, boolean isVideo, String title) {
        assertEquals(StudyActivity.class.getName(), intent.getComponent().getClassName());
        // The default is !isVideo, so a missing extra fails the check either way instead of
        // matching by chance.
        assertEquals(isVideo, intent.getBooleanExtra("is_video", !isVideo));
        assertEquals(title, intent.getStringExtra("default_title"));
    }
}
