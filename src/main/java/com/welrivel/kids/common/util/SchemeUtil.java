package com.welrivel.kids.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class SchemeUtil {

    /**
     * For WebViewClient.shouldOverrideUrlLoading: http and https stay in the WebView (false); any
     * other scheme is handed to an app that can view it (true, even when none can).
     */
    public static boolean overrideUrlLoading(Activity activity, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
