/*
 * Moves TranslateDialogFragment's single FlashCard field through Bundles as a Serializable.
 * saveState and restoreState use the key "flashCard" for instance state. Builder.create stores the
 * card under Keys.FLASH_CARD as the fragment's arguments, and Parser reads it back with a soft
 * cast that yields null on mismatch.
 */
package com.welrivel.kids.module.study;

import android.os.Bundle;

import com.welrivel.kids.net.model.FlashCard;

import in.workarounds.bundler.annotations.Utils;

public class TranslateDialogFragmentBundler {


    public static final String TAG = "TranslateDialogFragmentBundler";
    /**
     * Skips a null card, so the returned bundle may hold no entry at all.
     */
    public static Bundle saveState(TranslateDialogFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.flashCard != null) {
            state.putSerializable("flashCard", target.flashCard);
        }
        return state;
    }

    public static void restoreState(TranslateDialogFragment target, Bundle state) {
        if (state == null) {
            return;
        }
        // Assigns only when the key exists, so a card that was null at save time leaves the field
        // unchanged.
        if (state.containsKey("flashCard")) {
            target.flashCard = (FlashCard) state.getSerializable("flashCard");
        }
    }


    /**
     * Argument key for Builder and Parser; instance state uses the literal "flashCard".
     */
    public interface Keys {
        String FLASH_CARD = "flash_card";
    }



    public static class Builder {
        private FlashCard flashCard;

        private Builder() {
        }

        public Builder flashCard(FlashCard flashCard) {
            this.flashCard = flashCard;
            return this;
        }

        /**
         * Builds a new Bundle per call, with the card under flash_card only when one was set.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (flashCard != null) {
                bundle.putSerializable(Keys.FLASH_CARD, flashCard);
            }
            return bundle;
        }

        /**
         * A fragment created without calling flashCard(...) gets empty arguments and so no card.
         */
        public TranslateDialogFragment create() {
            TranslateDialogFragment fragment = new TranslateDialogFragment();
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

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }


        public boolean isNull() {
            return bundle == null;
        }



        public boolean hasFlashCard() {
            return !isNull() && bundle.containsKey(Keys.FLASH_CARD);
        }

        /**
         * Returns null when the bundle is null or has no flash_card entry.
         */
        public FlashCard flashCard() {
            if (! hasFlashCard()) return null;
            // Goes through Utils.silentCast with null as the fallback, rather than casting
            // directly. The first argument is the field name, while the lookup uses Keys.FLASH_CARD.
            return Utils.silentCast("flashCard", bundle.getSerializable(Keys.FLASH_CARD), "com.welrivel.kids.net.model.FlashCard", null, TAG);
        }





        /**
         * Assigns only when the key exists; if the stored value is not a FlashCard, flashCard()
         * yields null and that null replaces the field.
         */
        public void into(TranslateDialogFragment target) {


            if (hasFlashCard()) {
                target.flashCard = flashCard();
            }
        }

    }


}
