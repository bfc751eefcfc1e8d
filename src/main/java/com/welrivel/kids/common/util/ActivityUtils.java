package com.welrivel.kids.common.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {

    /**
     * 模拟按下Home键: the launcher comes to the front and the app stays alive.
     */
    public static void simulateHomeClick(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Starts cls as the only activity of a new task; the activities of the old task are cleared.
     */
    public static void startActivityClearOther(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
