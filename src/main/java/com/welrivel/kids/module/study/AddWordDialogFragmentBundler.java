/*
 * Bundle helper for AddWordDialogFragment that has no keys, so every method passes through without
 * copying anything. saveState returns the given bundle or a new empty one, restoreState reads
 * nothing, and Parser.into changes nothing. Builder.create() still gives the fragment an empty
 * arguments bundle.
 */
package com.welrivel.kids.module.study;

import android.os.Bundle;

public class AddWordDialogFragmentBundler {
    public static final String TAG = "AddWordDialogFragmentBundler";

    public interface Keys {
    }

    public static Bundle saveState(AddWordDialogFragment t, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AddWordDialogFragment t, Bundle savedInstanceState) {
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
         * Sets an empty bundle as the arguments, so getArguments() on the new fragment is not
         * null.
         */
        public AddWordDialogFragment create() {
            AddWordDialogFragment fragment = new AddWordDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }


        public void into(AddWordDialogFragment t) {
        }
    }

}
