/*
 * Moves ReadActivity's two inputs, the training list and the fromNetDisk flag, in and out of
 * Bundles. Builder writes them as intent extras under the Keys names and starts the activity.
 * Parser reads them back, and into() copies only the keys present, leaving field defaults
 * otherwise. saveState and restoreState keep the same two fields across recreation under separate
 * key names.
 */
package com.welrivel.kids.module.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welrivel.kids.net.model.Training;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ReadActivityBundler {

    public static final String TAG = ReadActivityBundler.class.getSimpleName();

    public interface Keys {
        String TRAINING_LIST = "training_list";
        String FROM_NET_DISK = "from_net_disk";
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null state gets a fresh Bundle; the list is stored only when set, the flag always.
     * netDiskfileList is not part of the saved state.
     */
    public static Bundle saveState(ReadActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.trainingList != null) {
            state.putSerializable("trainingList", target.trainingList);
        }
        state.putBoolean("fromNetDisk", target.fromNetDisk);
        return state;
    }

    public static void restoreState(ReadActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        // Missing keys leave the fields unchanged; the flag falls back to its current value.
        if (state.containsKey("trainingList")) {
            target.trainingList = (ArrayList<Training>) state.getSerializable("trainingList");
        }
        target.fromNetDisk = state.getBoolean("fromNetDisk", target.fromNetDisk);
    }

    /**
     * Fields are boxed so an unset value writes no key at all, which Parser then reports as
     * absent.
     */
    public static class Builder {

        private ArrayList<Training> trainingList;

        private Boolean fromNetDisk;

        private Builder() {
            //no instance
        }

        public Builder trainingList(ArrayList<Training> trainingList) {
            this.trainingList = trainingList;
            return this;
        }

        public Builder fromNetDisk(boolean fromNetDisk) {
            this.fromNetDisk = fromNetDisk;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (trainingList != null) {
                bundle.putSerializable(Keys.TRAINING_LIST, trainingList);
            }

            if (fromNetDisk != null) {
                bundle.putBoolean(Keys.FROM_NET_DISK, fromNetDisk);
            }

            return bundle;
        }

        /**
         * Targets ReadActivity with the bundle built above as its extras.
         */
        public Intent intent(Context context) {
            return new Intent(context, ReadActivity.class)
                .putExtras(bundle());
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A Parser made from a null intent or null extras has no bundle, so every has-check is
         * false, trainingList() returns null and fromNetDisk returns its fallback.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasTrainingList() {
            return !isNull() && bundle.containsKey(Keys.TRAINING_LIST);
        }

        public ArrayList<Training> trainingList() {
            return hasTrainingList()
                ? Utils.<ArrayList<Training>>silentCast("trainingList", bundle.getSerializable(Keys.TRAINING_LIST),"java.util.ArrayList<com.welrivel.kids.net.model.Training>", null, TAG)
                : null;
        }

        public boolean hasFromNetDisk() {
            return !isNull() && bundle.containsKey(Keys.FROM_NET_DISK);
        }

        /**
         * Returns ifNull when there is no bundle or no such key.
         */
        public boolean fromNetDisk(boolean ifNull) {
            return isNull()
                ? ifNull
                : bundle.getBoolean(Keys.FROM_NET_DISK, ifNull);
        }

        /**
         * Copies only keys that are present; e.g. an intent built with just a training list leaves
         * fromNetDisk at its current value, false by default.
         */
        public void into(ReadActivity target) {
            if (hasTrainingList()) {
                target.trainingList = trainingList();
            }
            if (hasFromNetDisk()) {
                target.fromNetDisk = fromNetDisk(target.fromNetDisk);
            }
        }
    }
}
