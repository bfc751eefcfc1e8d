/*
 * Builds launch Intents for SplashActivity, parses incoming extras, and saves or restores its
 * state. The builder has no setters and Keys is empty, so each Intent carries an empty extras
 * Bundle, state passes through unchanged, and Parser.into does nothing.
 */
package com.welrivel.kids.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivityBundler {

    public static final String TAG = "SplashActivityBundler";

    public static Bundle saveState(SplashActivity activity, Bundle state) {
        // A null state is replaced by a fresh Bundle, so callers always get a Bundle back.
        Bundle savedState = state == null ? new Bundle() : state;
        return savedState;
    }

    public static void restoreState(SplashActivity activity, Bundle state) {
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser whose isNull returns true, instead of failing on getExtras.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(SplashActivity activity) {
        }
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * The Intent targets SplashActivity and carries the empty Bundle from bundle().
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
