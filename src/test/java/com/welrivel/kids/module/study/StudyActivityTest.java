/*
 * Drives StudyActivity as a user would, through the StudyScreen helpers, against the local server
 * that setUp starts after logging out. Each test logs in as one account and opens the screen,
 * either directly or from the main screen's tile; `start` sets the shared `activity` and binding
 * `b` that every later check reads. The looper clock moves forward only through `idle` and the
 * polling `waitFor`, so media progress, auto-hiding controls and delayed closing all happen on
 * that clock. Server-side state, such as the resume second of a training, is read back through
 * `onServer`, which blocks on the API.
 */
package com.welrivel.kids.module.study;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.common.util.StorageUtil;
import com.welrivel.kids.module.main.MainActivity;
import com.welrivel.kids.net.ApiClient;
import com.welrivel.kids.net.model.Training;
import com.welrivel.kids.net.request.GetTrainingListArgs;

import in.workarounds.bundler.Bundler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The study screen against the local server. Parent 1001's video list is only read here (its
 * resume point stays at the seed's 42 s); playback that ends records runs as parent 1002.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest extends StudyScreen {
    @Before
    public void setUp() {
        // Logging out first means each test's own login decides the account. The four served media
        // files are registered with the MediaPlayer shadow, each lasting DURATION.
        TestEnv.logout();
        server("video1.mp4", "video2.mp4", "audio1.mp3", "audio2.mp3");
    }

    /**
     * Asks the server for every training of one content type and returns the one whose resource
     * file has this name, or null when none matches.
     */
    static Training onServer(String type, String name) {
        GetTrainingListArgs args = new GetTrainingListArgs();
        args.setContentType(type);
        // blockingFirst makes the call synchronous, so each `waitFor` poll sees the server's state
        // as it is at that moment.
        for (Training t : ApiClient.getApi().getTrainingList(args).blockingFirst()) {
            if (t.getClientUserResourceFile().getFileName().equals(name)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Gives the drawable resource the ImageView's image was built from, which is how the tests
     * tell the play, pause and repeat icons apart.
     */
    static int resId(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mouthTileListsVideosAndResumesTheWatchingOne() {
        TestEnv.login("13800000001");
        // MainActivity is fully set up so that the tile click starts the study screen with the
        // intent the main screen builds; that started intent is then taken from the application
        // shadow and used to create the activity.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mouth_btn).performClick();
        start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A position of at least 42000 ms shows that playback resumed from the saved point rather
        // than starting at 0.
        waitFor(() -> activity.player.getCurPosition() >= 42000);
        assertEquals("Hello Song.mp4", title());
        assertEquals(2, b.fileList.getAdapter().getItemCount());
        // The row's image loads asynchronously, so the test waits for it; this also ensures row 1
        // is bound before its name and time are read.
        waitFor(() -> row(1).image.getDrawable() != null);
        assertEquals("Colours.mp4", row(1).name.getText().toString());
        assertEquals("00:00:00 / 00:04:00", row(1).time.getText().toString());
        assertEquals(View.GONE, row(0).time.getVisibility());
    }

    @Test
    public void emptyListToastsAndCloses() {
        TestEnv.login("13800000003");
        // This account has no files, so the screen shows the empty-list toast. The first
        // assertFalse shows that closing is delayed, and the activity finishes only after 3000 ms
        // of looper time.
        start(Bundler.studyActivity(true, "磨嘴巴").intent(RuntimeEnvironment.getApplication()));
        waitFor(() -> "当前未有播放文件，不可观看".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        idle(3000);
        assertTrue(activity.isFinishing());

        // a net-disk screen whose handed-over list is already used up, as when it is recreated
        ShadowToast.reset();
        start(Bundler.studyActivity(true, "百度网盘").fromNetDisk(true).intent(RuntimeEnvironment.getApplication()));
        // This toast is checked with no waiting, so on the net-disk path it is raised during
        // `start` itself.
        assertEquals("当前未有播放文件，不可观看", ShadowToast.getTextOfLatestToast());
        idle(3000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void audioPlaybackControlsAndRecords() {
        open("13800000002", false);
        play("Twinkle Twinkle Little Star.mp3");
        // While playing, the play button shows the pause icon.
        assertEquals(R.drawable.pause_btn_svg, resId(b.playerView.playBtn));
        // Running 5 s of looper time moves the media position forward, so the pause below lands at
        // 5 s or later. For example, 5300 ms becomes second 5 after the integer division.
        idle(5000);
        b.playerView.playBtn.performClick();
        assertFalse(activity.player.isPlaying());
        assertEquals(R.drawable.play_btn_svg, resId(b.playerView.playBtn));
        int second = activity.player.getCurPosition() / 1000;
        assertTrue(second >= 5);
        // endRecord carried the paused second to the record startRecord opened
        waitFor(() -> onServer("AUDIO", "Twinkle Twinkle Little Star.mp3").getCurrentFrameTime() == second);
        // Resuming opens a new record, so the id noted at pause lets the test detect the resumed
        // play's record by a change of id.
        int paused = activity.curRecordId;
        b.playerView.playBtn.performClick();
        assertTrue(activity.player.isPlaying());
        waitFor(() -> activity.curRecordId != paused); // the resumed play's own record, which the track's end closes

        SeekBar bar = b.playerView.progressBar;
        // The drag is replayed through the bar's own listener in start, set, stop order, as a
        // touch would deliver it. The test expects progress 50 to seek to at least DURATION / 2,
        // which is 150000 ms.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(50);
        drag.onStopTrackingTouch(bar);
        waitFor(() -> activity.player.getCurPosition() >= DURATION / 2);

        b.playerView.repeatBtn.performClick();
        // Repeat-one is stored under AUDIO_REPEAT_KEY. A full DURATION of looper time then runs
        // past the end, and the unchanged title shows the same track restarted.
        assertTrue(SharedPreferencesUtils.spLoadBoolean(activity, "AUDIO_REPEAT_KEY"));
        assertEquals(R.drawable.repeat_one_btn_svg, resId(b.playerView.repeatBtn));
        idle(DURATION);
        assertEquals("Twinkle Twinkle Little Star.mp3", title());
        b.playerView.repeatBtn.performClick();
        assertFalse(SharedPreferencesUtils.spLoadBoolean(activity, "AUDIO_REPEAT_KEY"));
        // With repeat off, the track's end moves to the next row. The record id noted here must
        // change, showing that the ABC track got its own record.
        int twinkleRecord = activity.curRecordId;
        idle(DURATION);
        waitFor(() -> title().equals("ABC Song.mp3") && activity.player.isPlaying() && activity.curRecordId != twinkleRecord);

        // the second row, paused at 7 s, is current and resumed there on the next visit
        idle(7000);
        // Pausing after 7 s makes the server store that second for ABC Song. Reopening as the same
        // account must make it current and resume it at `at * 1000` ms or later, for example 7 s
        // becomes 7000 ms.
        b.playerView.playBtn.performClick();
        int at = activity.player.getCurPosition() / 1000;
        waitFor(() -> onServer("AUDIO", "ABC Song.mp3").getCurrentFrameTime() == at);
        open("13800000002", false);
        assertEquals("ABC Song.mp3", title());
        waitFor(() -> activity.player.getCurPosition() >= at * 1000);
    }

    @Test
    public void nextAndPreviousWrapAround() {
        open("13800000002", false);
        play("ABC Song.mp3");
        int abc = activity.curRecordId;
        // ABC Song is the last of the two audio rows, so next wraps to the first row, and previous
        // from the first row wraps back to the last.
        b.playerView.nextBtn.performClick();
        assertEquals("Twinkle Twinkle Little Star.mp3", title());
        // each step waits for its record, so the next one ends that record and not the one before
        waitFor(() -> activity.curRecordId != abc);
        int twinkle = activity.curRecordId;
        b.playerView.preBtn.performClick();
        assertEquals("ABC Song.mp3", title());
        waitFor(() -> activity.player.isPlaying() && activity.curRecordId != twinkle);
    }

    @Test
    public void repeatChoiceIsRestored() {
        // The preference is saved before the screen opens, so the repeat icon and the looping
        // behaviour come from the stored value alone.
        SharedPreferencesUtils.spSaveBoolean(RuntimeEnvironment.getApplication(), "AUDIO_REPEAT_KEY", true);
        open("13800000002", false);
        assertEquals(R.drawable.repeat_one_btn_svg, resId(b.playerView.repeatBtn));
        String first = title();
        idle(DURATION);
        assertEquals(first, title());
    }

    /**
     * Every one of the eight views must be VISIBLE if it is passed in and GONE if it is not. A
     * view left INVISIBLE fails the check.
     */
    void assertShown(View... views) {
        for (View v : new View[]{b.titleBar.getRoot(), b.playerLayout, b.subtitleLayout, b.fileList,
                b.showSubtitleBtn, b.showPlayerBtn, b.hidePlayerBtn, b.hideSubtitleBtn}) {
            assertEquals(java.util.Arrays.asList(views).contains(v) ? View.VISIBLE : View.GONE, v.getVisibility());
        }
    }

    boolean fullScreen() {
        // Full screen is read from the window's FLAG_FULLSCREEN bit.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void layoutStylesAndFullScreen() {
        open("13800000002", true);
        play("Hello Song.mp4");
        // Waiting for subtitle text ensures the subtitle panel is in use before the default
        // layout, with every panel and both hide buttons, is checked.
        waitFor(() -> b.subtitle.length() > 0);
        assertShown(b.titleBar.getRoot(), b.playerLayout, b.subtitleLayout, b.fileList, b.hidePlayerBtn, b.hideSubtitleBtn);
        b.hideSubtitleBtn.performClick();
        assertShown(b.titleBar.getRoot(), b.playerLayout, b.fileList, b.showSubtitleBtn);
        b.showSubtitleBtn.performClick();
        b.hidePlayerBtn.performClick();
        // With the player hidden, the file list goes too, and the subtitle panel is widened to
        // MATCH_PARENT to fill the screen.
        assertShown(b.titleBar.getRoot(), b.subtitleLayout, b.showPlayerBtn);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, b.subtitleLayout.getLayoutParams().width);
        b.showPlayerBtn.performClick();
        assertShown(b.titleBar.getRoot(), b.playerLayout, b.subtitleLayout, b.fileList, b.hidePlayerBtn, b.hideSubtitleBtn);

        // Full screen hides the title bar, list and subtitle but leaves the show-subtitle button.
        // The controls start visible, hide on their own within the 10 s wait, and come back on a
        // tap on the player.
        b.playerView.fullScreenBtn.performClick();
        assertShown(b.playerLayout, b.showSubtitleBtn);
        assertTrue(fullScreen());
        assertEquals(View.VISIBLE, b.playerView.controlLayout.getVisibility());
        waitFor(() -> b.playerView.controlLayout.getVisibility() == View.GONE);
        b.playerView.getRoot().performClick();
        assertEquals(View.VISIBLE, b.playerView.controlLayout.getVisibility());
        b.showSubtitleBtn.performClick();
        assertShown(b.playerLayout, b.subtitleLayout, b.hidePlayerBtn, b.hideSubtitleBtn);
        // Leaving full screen restores the title bar and list and keeps the subtitle shown while
        // in full screen.
        b.playerView.fullScreenBtn.performClick();
        assertShown(b.titleBar.getRoot(), b.playerLayout, b.subtitleLayout, b.fileList, b.hidePlayerBtn, b.hideSubtitleBtn);
        assertFalse(fullScreen());
    }

    @Test
    public void subtitleLanguagesAndSearch() {
        open("13800000002", true);
        play("Hello Song.mp4");
        waitFor(() -> b.subtitle.length() > 0);
        // The subtitle file is downloaded to the storage path for training id 101 before its text
        // is shown.
        assertTrue(new File(StorageUtil.getSubtitleFilePath("101")).isFile());
        assertEquals("Hello! My name is Tom.\nWhat is your name?\nNice to meet you.", b.subtitle.getText().toString());
        assertEquals("英文", b.titleBar.langSwitch.getText().toString());
        // The switch toggles its label, and in the second mode each English line is followed by
        // its translation line.
        b.titleBar.langSwitch.performClick();
        assertEquals("原文", b.titleBar.langSwitch.getText().toString());
        assertTrue(b.subtitle.getText().toString().startsWith("Hello! My name is Tom.\n你好！我叫汤姆。\n"));

        TextView num = b.titleBar.wordsNum;
        // The search ignores case, because "NAME" matches the two lowercase occurrences, giving
        // "1/2". Next moves 1 to 2 and wraps from 2 to 1. Previous wraps from 1 to 2, and a word
        // with no match shows "0/0".
        b.titleBar.keywordEt.setText("NAME");
        assertEquals("1/2", num.getText().toString());
        b.titleBar.nextWordBtn.performClick();
        assertEquals("2/2", num.getText().toString());
        b.titleBar.nextWordBtn.performClick();
        assertEquals("1/2", num.getText().toString());
        b.titleBar.preWordBtn.performClick();
        assertEquals("2/2", num.getText().toString());
        b.titleBar.keywordEt.setText("zebra");
        assertEquals("0/0", num.getText().toString());
    }

    @Test
    public void trainingWithoutSubtitleShowsNone() {
        open("13800000002", true);
        play("Colours.mp4");
        // This polls TestEnv.waitFor directly, so unlike the inherited `waitFor` it does not
        // advance the main looper; it only lets about a second of wall time pass for background
        // work. The checks after it require no subtitle, no hidden-panel function bar, no toast
        // and nothing logged under RxUtils.
        long end = System.currentTimeMillis() + 1000;
        TestEnv.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, b.subtitle.length());
        assertEquals(View.GONE, b.subtitleLayout.getVisibility());
        assertEquals(View.GONE, b.titleBar.subtitleFunctionLayout.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("RxUtils").isEmpty());
    }
}
