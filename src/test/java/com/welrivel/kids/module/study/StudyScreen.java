package com.welrivel.kids.module.study;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.welrivel.kids.TestEnv;
import com.welrivel.kids.base.BaseViewHolder;
import com.welrivel.kids.databinding.ActivityStudyBinding;
import com.welrivel.kids.databinding.ItemStudyFileBinding;

import in.workarounds.bundler.Bundler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** The study screen driven as a user would, for the study tests; media last 5 minutes. */
class StudyScreen {
    static final int DURATION = 300000;

    StudyActivity activity;
    ActivityStudyBinding b;

    /** Starts the server and registers the media it serves (under the given files) with the MediaPlayer shadow. */
    static String server(String... files) {
        String base = TestEnv.server();
        for (String f : files) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "files/" + f),
                    new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        }
        return base;
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Waits (10 s at most) with the clock running, so layout frames and media events happen. */
    static void waitFor(BooleanSupplier condition) {
        assertTrue(TestEnv.waitFor(() -> {
            idle(10);
            return condition.getAsBoolean();
        }));
    }

    void start(Intent intent) {
        activity = Robolectric.buildActivity(StudyActivity.class, intent).setup().get();
        b = DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    void open(String phone, boolean video) {
        TestEnv.login(phone);
        start(Bundler.studyActivity(video, "t").intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> activity.player.isPlaying() && activity.curRecordId > 0);
    }

    String title() {
        return b.titleBar.title.getText().toString();
    }

    ItemStudyFileBinding row(int i) {
        return (ItemStudyFileBinding) ((BaseViewHolder) b.fileList.findViewHolderForAdapterPosition(i)).mBinding;
    }

    /** Picks the row of that name unless it is playing, and waits for it to play with its record open. */
    void play(String name) {
        int record = activity.curRecordId;
        for (int i = 0; !title().equals(name); i++) {
            if (row(i).name.getText().toString().equals(name)) {
                row(i).getRoot().performClick();
                waitFor(() -> activity.player.isPlaying() && activity.curRecordId != record);
            }
        }
    }
}
