/*
 * Drives the app from the launcher activity to whichever activity ends up in front, then records
 * what it shows. launch starts the first activity and polls for newly started ones while advancing
 * the main looper. Finally it passes the top activity's window, and any dialog still showing, to
 * shot for a PNG and to print for the visible text.
 */
package com.welrivel.kids;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host's part under Robolectric. Starts the local server, launches the manifest's
 * launcher activity, starts each activity the app asks for, runs the main looper until the screen
 * settles, saves target/screen.png (and target/dialog.png for a dialog on top) and prints the texts
 * shown, on a landscape pad-sized screen, the app's own kind. Run: mvn -B test -Dtest=LaunchMain (its
 * name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchMain {

    @Test
    public void launch() throws Exception {
        // Called before any activity starts, so whatever TestEnv.server() sets up is in place
        // first.
        System.out.println("local server: " + TestEnv.server());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity top = start(intent);
        // 50 rounds of 200 ms give the app 10 s of main looper time. The 50 ms real sleep in each
        // round lets background threads make progress between rounds.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // Only the newest activity is kept as top, and earlier ones are left as they are.
                top = start(next);
            }
        }
        shot(top.getWindow().getDecorView(), "screen.png");
        print(top.getClass().getSimpleName(), top.getWindow().getDecorView());
        // The latest dialog may be null or already dismissed, and only a showing one is saved.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shot(dialog.getWindow().getDecorView(), "dialog.png");
            print("dialog", dialog.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component. The class is loaded by name, and setup()
        // takes the activity through create, start and resume.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("start " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void shot(View view, String name) throws Exception {
        // Width and height are clamped to 1 because Bitmap.createBitmap rejects zero, which a view
        // that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    private static void print(String where, View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is printed as well. Empty texts
        // are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(where + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(where, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
