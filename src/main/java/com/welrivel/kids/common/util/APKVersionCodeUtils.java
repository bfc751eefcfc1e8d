package com.welrivel.kids.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.welrivel.kids.App;

public class APKVersionCodeUtils {

    /**
     * 当前应用的版本名; "" when it cannot be read.
     */
    public static String getVerName() {
        try {
            Context context = App.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Compares version names part by part, as numbers where both parts are digits, so 1.10.0 is
     * newer than 1.9.0; a missing part counts as 0. Negative, 0 or positive as a is older, the
     * same or newer.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c = p.matches("\\d+") && q.matches("\\d+")
                    ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareToIgnoreCase(q);
            if (c != 0) return c;
        }
        return 0;
    }
}
