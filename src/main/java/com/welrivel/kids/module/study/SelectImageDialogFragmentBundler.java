/*
 * Moves SelectImageDialogFragment's word, wordId and isReset fields between the fragment and
 * Bundles along two separate paths. saveState and restoreState write and read saved instance state
 * under camel-case keys such as "wordId". Builder and Parser handle launch arguments under the
 * snake-case names in Keys, such as "word_id", so a bundle from one path cannot be read by the
 * other. Builder.create attaches the arguments to a new fragment, and Parser.into later copies
 * onto the fields only the keys that are present.
 */
package com.welrivel.kids.module.study;

import android.os.Bundle;

public class SelectImageDialogFragmentBundler {


    public static final String TAG = "SelectImageDialogFragmentBundler";
    /**
     * Reuses the given bundle or makes a new one when it is null, then returns it. word is written
     * only when non-null, while wordId and isReset are always written, so restoring this bundle
     * always overwrites those two fields.
     */
    public static Bundle saveState(SelectImageDialogFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.word != null) {
            state.putString("word", target.word);
        }
        state.putInt("wordId", target.wordId);
        state.putBoolean("isReset", target.isReset);
        return state;
    }

    public static void restoreState(SelectImageDialogFragment target, Bundle state) {
        if (state == null) {
            return;
        }
        // The containsKey check leaves word unchanged when it was null at save time and so was
        // never written.
        if (state.containsKey("word")) {
            target.word = state.getString("word");
        }
        // The current field value is the fallback, so a bundle without wordId leaves the field as
        // it is.
        target.wordId = state.getInt("wordId", target.wordId);
        target.isReset = state.getBoolean("isReset", target.isReset);
    }


    /**
     * Argument keys used only by Builder and Parser; saveState and restoreState use their own
     * literal keys.
     */
    public interface Keys {
        String WORD = "word";
        String WORD_ID = "word_id";
        String IS_RESET = "is_reset";
    }



    public static class Builder {
        private String word;
        /**
         * Boxed so that null means "never set"; bundle() then leaves the key out instead of
         * writing 0 or false.
         */
        private Integer wordId;
        private Boolean isReset;

        private Builder() {
        }

        public Builder word(String word) {
            this.word = word;
            return this;
        }

        public Builder wordId(int wordId) {
            this.wordId = wordId;
            return this;
        }

        public Builder isReset(boolean isReset) {
            this.isReset = isReset;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call, holding only the values that were set; for example,
         * build().wordId(7).bundle() holds word_id=7 and nothing else.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (word != null) {
                bundle.putString(Keys.WORD, word);
            }
            if (wordId != null) {
                bundle.putInt(Keys.WORD_ID, wordId);
            }
            if (isReset != null) {
                bundle.putBoolean(Keys.IS_RESET, isReset);
            }
            return bundle;
        }

        public SelectImageDialogFragment create() {
            SelectImageDialogFragment fragment = new SelectImageDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }


    public static class Parser {
        private Bundle bundle;

        /**
         * bundle may be null, as with parse(null), so every accessor checks isNull first.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }


        public boolean isNull() {
            return bundle == null;
        }



        public boolean hasWord() {
            return !isNull() && bundle.containsKey(Keys.WORD);
        }

        public String word() {
            if (isNull()) return null;
            return bundle.getString(Keys.WORD);
        }





        public boolean hasWordId() {
            return !isNull() && bundle.containsKey(Keys.WORD_ID);
        }

        /**
         * Returns defaultValue when the bundle is null or has no word_id.
         */
        public int wordId(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.WORD_ID, defaultValue);
        }





        public boolean hasIsReset() {
            return !isNull() && bundle.containsKey(Keys.IS_RESET);
        }

        public boolean isReset(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.IS_RESET, defaultValue);
        }



        /**
         * Each field is assigned only when its key exists, so absent arguments keep the fragment's
         * current values. For wordId and isReset, the target's own value is the fallback, which
         * only applies if the stored value has another type.
         */
        public void into(SelectImageDialogFragment target) {


            if (hasWord()) {
                target.word = word();
            }



            if (hasWordId()) {
                target.wordId = wordId(target.wordId);
            }



            if (hasIsReset()) {
                target.isReset = isReset(target.isReset);
            }
        }

    }


}
