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
}
