/*
 * Converts dp to pixels and reports screen size from the app's display metrics, falling back to
 * the system metrics while App has no context yet.
 */
package com.welrivel.kids.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.welrivel.kids.App;

/**
 * Needs no Context argument, so it also works in field initialisers before onCreate.
 */
public class DisplayUtil {

    private static DisplayMetrics getDisplayMetrics() {
        if (App.getContext() != null) {
            return App.getContext().getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2Px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus
        // 0.5 gives 28.
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPixel() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixel() {
        return getDisplayMetrics().heightPixels;
    }
}
