/*
 * Moves StudyActivity's isVideo, defaultTitle and fromNetDisk fields between the activity, Bundles
 * and Intents. saveState and restoreState handle saved instance state under camel-case keys. The
 * launch path goes Builder → bundle() → intent() → start(), which puts the values into Intent
 * extras under the snake-case names in Keys. On the receiving side, parse(Intent) reads those
 * extras back through Parser, and into copies onto the activity only the keys that are present.
 */
package com.welrivel.kids.module.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class StudyActivityBundler {


    public static final String TAG = "StudyActivityBundler";
    /**
     * isVideo and fromNetDisk are always written, and defaultTitle only when non-null, so a
     * restore overwrites both booleans every time.
     */
    public static Bundle saveState(StudyActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        state.putBoolean("isVideo", target.isVideo);
        if (target.defaultTitle != null) {
            state.putString("defaultTitle", target.defaultTitle);
        }
        state.putBoolean("fromNetDisk", target.fromNetDisk);
        return state;
    }

    public static void restoreState(StudyActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        // Each boolean falls back to its current value, so a bundle missing a key leaves that
        // field unchanged.
        target.isVideo = state.getBoolean("isVideo", target.isVideo);
        // Keeps defaultTitle as it is when it was null at save time and so was not stored.
        if (state.containsKey("defaultTitle")) {
            target.defaultTitle = state.getString("defaultTitle");
        }
        target.fromNetDisk = state.getBoolean("fromNetDisk", target.fromNetDisk);
    }


    /**
     * Keys for Intent extras only; they differ from the literal keys used by saveState and
     * restoreState.
     */
    public interface Keys {
        String IS_VIDEO = "is_video";
        String DEFAULT_TITLE = "default_title";
        String FROM_NET_DISK = "from_net_disk";
    }


    public static class Builder {
        /**
         * Boxed so that an unset option is left out of the extras instead of being sent as false.
         */
        private Boolean isVideo;
        private String defaultTitle;
        private Boolean fromNetDisk;

        private Builder() {
        }

        public Builder isVideo(boolean isVideo) {
            this.isVideo = isVideo;
            return this;
        }

        public Builder defaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public Builder fromNetDisk(boolean fromNetDisk) {
            this.fromNetDisk = fromNetDisk;
            return this;
        }

        /**
         * For example, build().isVideo(true).bundle() yields only is_video=true, so a receiver's
         * Parser.hasDefaultTitle() and hasFromNetDisk() return false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isVideo != null) {
                bundle.putBoolean(Keys.IS_VIDEO, isVideo);
            }
            if (defaultTitle != null) {
                bundle.putString(Keys.DEFAULT_TITLE, defaultTitle);
            }
            if (fromNetDisk != null) {
                bundle.putBoolean(Keys.FROM_NET_DISK, fromNetDisk);
            }
            return bundle;
        }

        /**
         * Makes an explicit Intent for StudyActivity carrying bundle() as extras; start() passes
         * it to the given context.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, StudyActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, gives a Parser over null, whose accessors return their
     * defaults or null and whose into changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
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



        public boolean hasIsVideo() {
            return !isNull() && bundle.containsKey(Keys.IS_VIDEO);
        }

        /**
         * Returns defaultValue when the bundle is null or lacks is_video.
         */
        public boolean isVideo(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.IS_VIDEO, defaultValue);
        }





        public boolean hasDefaultTitle() {
            return !isNull() && bundle.containsKey(Keys.DEFAULT_TITLE);
        }

        public String defaultTitle() {
            if (isNull()) return null;
            return bundle.getString(Keys.DEFAULT_TITLE);
        }





        public boolean hasFromNetDisk() {
            return !isNull() && bundle.containsKey(Keys.FROM_NET_DISK);
        }

        public boolean fromNetDisk(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.FROM_NET_DISK, defaultValue);
        }



        /**
         * Copies only present keys, so an activity started without some extras keeps its field
         * initial values for them.
         */
        public void into(StudyActivity target) {

            if (hasIsVideo()) {
                target.isVideo = isVideo(target.isVideo);
            }



            if (hasDefaultTitle()) {
                target.defaultTitle = defaultTitle();
            }



            if (hasFromNetDisk()) {
                target.fromNetDisk = fromNetDisk(target.fromNetDisk);
            }
        }

    }


}
