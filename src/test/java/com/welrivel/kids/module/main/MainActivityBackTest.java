/*
 * Checks MainActivity's back key. Normally it starts the Home screen and leaves the activity open.
 * In TV mode it shows a dialog tagged "quit", and confirming that dialog finishes the activity.
 * Upgrade state and the version quiet period are set first, so no version dialog gets in the way.
 */
package com.welrivel.kids.module.main;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.UpgradeManger;
import com.welrivel.kids.common.util.SharedPreferencesUtils;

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
public class MainActivityBackTest {

    /** Elsewhere back acts as Home and the screen stays; on a TV it asks, then quits the app. */
    @Test
    public void backGoesHomeOrAsksOnTv() {
        Application app = RuntimeEnvironment.getApplication();
        TestEnv.logout();
        // The static upgrade flag is reset so that state from another test cannot change what the
        // screen does.
        UpgradeManger.isUpdating = false;
        // A cancel time of now keeps the silent version check from showing its dialog.
        SharedPreferencesUtils.spSaveLong(app, "PRE_GET_VERSION_TIME_KEY", System.currentTimeMillis());
        TestEnv.login("13800000001");
        // The reference is kept so the wait below can tell when the screen has replaced the user
        // with a new object.
        Object user = GlobalManager.getInstance().getUserInfo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // its own user refresh lands here, not in whichever test runs next
        assertTrue(TestEnv.waitFor(() -> GlobalManager.getInstance().getUserInfo() != user));
        // With the default UI mode, back starts a Home intent instead of finishing the screen.
        main.onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());

        // The UI mode is changed on the running screen, so the next back press takes the TV
        // branch.
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        main.onBackPressed();
        // The dialog is added through a fragment transaction, so the looper is run before looking
        // it up.
        ShadowLooper.idleMainLooper();
        Fragment quit = main.getSupportFragmentManager().findFragmentByTag("quit");
        assertEquals("是否退出迪爸工具箱", ((TextView) quit.getView().findViewById(R.id.content)).getText().toString());
        assertFalse(main.isFinishing());
        // Only confirming the dialog finishes the screen; showing it did not.
        quit.getView().findViewById(R.id.ok_btn).performClick();
        assertTrue(main.isFinishing());
    }
}
