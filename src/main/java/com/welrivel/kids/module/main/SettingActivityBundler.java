package com.welrivel.kids.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launch and state helper for SettingActivity. It declares no keys, so it carries no arguments and
 * saves no fields.
 */
public class SettingActivityBundler {
    public interface Keys {
    }

    public static final String TAG = "SettingActivityBundler";

    /**
     * Creates a builder for starting the activity.
     *
     * @return a new {@link Builder}
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Save State for given components
     *
     * @param activity - target to save variables from
     * @param outState - bundle for persisted values
     * @return - bundle with saved variables.
     */
    public static Bundle saveState(SettingActivity activity,
                                   Bundle outState) {
        // There is nothing to save. The given bundle is returned unchanged, or a new empty one if
        // null was passed.
        if (outState == null) outState = new Bundle();
        return outState;
    }

    /**
     * Restores Instance State for given components
     *
     * @param activity - target to store variables from
     * @param savedInstanceState - bundle for persisted values
     */
    public static void restoreState(SettingActivity activity,
                                    Bundle savedInstanceState) {
    }

    /**
     * Parse a argument bundle into given components
     *
     * @param bundle - bundle for persisted values
     * @return {@link SettingActivityBundler.Parser}
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Parse a argument intent into given components
     *
     * @param intent - intent for persisted values
     * @return {@link SettingActivityBundler.Parser}
     */
    public static Parser parse(Intent intent) {
        // A null intent, or one with no extras, gives a Parser whose isNull() returns true.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Sometimes we need this handy object to take actions
         * when given bundle is empty or null
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * @param activity - target to populate variables
         */
        public void into(SettingActivity activity) {
        }
    }

    public static class Builder {
        private Builder() {
        }

        /**
         * Fetch bundle with initialized values.
         */
        public Bundle bundle() {
            // This is always empty, because the activity takes no arguments.
            final Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * Fetch an intent with initialized values.
         *
         * @param context - to intialize intent
         * @return {@link android.content.Intent}
         */
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, SettingActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * Start activity after initializing Builder.
         *
         * @param context - activity
         */
        public void start(Context context) {
            // The activity is started straight from the given context, and no intent flags are
            // added.
            context.startActivity(intent(context));
        }

    }
}
