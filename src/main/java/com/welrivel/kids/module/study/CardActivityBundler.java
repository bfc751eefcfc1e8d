/*
 * Bundle and Intent helper for CardActivity that has no keys, so nothing is saved, restored or
 * parsed. saveState returns the given bundle or a new empty one, restoreState returns at once, and
 * Parser.into leaves the activity unchanged. Builder produces an explicit Intent with empty extras
 * and can start it directly.
 */
package com.welrivel.kids.module.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CardActivityBundler {
    public static final String TAG = "CardActivityBundler";

    public interface Keys {
    }

    public static Bundle saveState(CardActivity t, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(CardActivity t, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }


        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        /**
         * Targets CardActivity explicitly. No new-task flag is added, so start should be given an
         * Activity context.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, CardActivity.class);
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
     * A null intent gives a Parser whose isNull() is true, and an intent without extras does the
     * same.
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


        public void into(CardActivity t) {
        }
    }

}
