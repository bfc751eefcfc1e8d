/*
 * Moves WebActivity's title, url and needScroll values between the activity and Android Bundles,
 * both for saved instance state and for launch Intents. saveState and restoreState copy fields to
 * and from a state bundle. Builder collects optional values into a bundle or an Intent, or starts
 * the activity. Parser wraps a possibly null bundle, and into() copies whatever is present onto an
 * activity. Builder and Parser share Keys, while state saving stores the scroll flag under its own
 * key, so the two paths never read each other's boolean.
 */
package com.welrivel.kids.module.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WebActivityBundler {
    public static final String TAG = "WebActivityBundler";

    /**
     * Extra names read and written by Builder and Parser, and used for the strings in saved state.
     */
    public interface Keys {
        String TITLE = "title";
        String URL = "url";
        String NEED_SCROLL = "need_scroll";
    }

    /**
     * Writes into the given bundle, or a new one when it is null, and returns it so callers can
     * chain. Null strings are skipped rather than stored, so restoreState later leaves those
     * fields untouched.
     */
    public static Bundle saveState(WebActivity t, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (t.title != null) {
            bundle.putString(Keys.TITLE, t.title);
        }
        if (t.url != null) {
            bundle.putString(Keys.URL, t.url);
        }
        // saved state uses its own key, not Keys.NEED_SCROLL
        bundle.putBoolean("needScroll", t.needScroll);
        return bundle;
    }

    /**
     * A null bundle, as on first creation, leaves every field as it is. Strings are overwritten
     * only when their key exists, and the boolean falls back to the activity's current value when
     * "needScroll" is absent.
     */
    public static void restoreState(WebActivity t, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.containsKey(Keys.TITLE)) {
            t.title = savedInstanceState.getString(Keys.TITLE);
        }
        if (savedInstanceState.containsKey(Keys.URL)) {
            t.url = savedInstanceState.getString(Keys.URL);
        }
        t.needScroll = savedInstanceState.getBoolean("needScroll", t.needScroll);
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private String url;
        /**
         * Boxed so that an unset flag can be told apart from false; only values set through the
         * builder reach the bundle.
         */
        private Boolean needScroll;

        private Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder needScroll(boolean needScroll) {
            this.needScroll = needScroll;
            return this;
        }

        /**
         * Builds a fresh bundle on each call and leaves out every unset value; for example,
         * build().url("x").bundle() holds only the url key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (title != null) {
                bundle.putString(Keys.TITLE, title);
            }
            if (url != null) {
                bundle.putString(Keys.URL, url);
            }
            if (needScroll != null) {
                bundle.putBoolean(Keys.NEED_SCROLL, needScroll);
            }
            return bundle;
        }

        /**
         * Extras come from bundle(), so a Parser reading the started activity's intent finds the
         * same keys.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one whose getExtras() is null, gives a Parser whose isNull() is true, and
     * then every getter returns null or the default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * bundle is not null and contains the key
         */
        public boolean hasTitle() {
            return !isNull() && bundle.containsKey(Keys.TITLE);
        }

        /**
         * bundle == null return null
         */
        public String title() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.TITLE);
        }

        /**
         * bundle is not null and contains the key
         */
        public boolean hasUrl() {
            return !isNull() && bundle.containsKey(Keys.URL);
        }

        /**
         * bundle == null return null
         */
        public String url() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.URL);
        }

        /**
         * bundle is not null and contains the key
         */
        public boolean hasNeedScroll() {
            return !isNull() && bundle.containsKey(Keys.NEED_SCROLL);
        }

        /**
         * bundle == null return defaultValue
         */
        public boolean needScroll(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.NEED_SCROLL, defaultValue);
        }


        /**
         * Copies only the keys the bundle holds, so missing values keep the activity's own
         * defaults; needScroll passes the current value as a fallback even though the key is known
         * to be present.
         */
        public void into(WebActivity t) {
            if (hasTitle()) {
                t.title = title();
            }
            if (hasUrl()) {
                t.url = url();
            }
            if (hasNeedScroll()) {
                t.needScroll = needScroll(t.needScroll);
            }
        }
    }

}
