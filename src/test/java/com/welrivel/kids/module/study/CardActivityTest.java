/*
 * Robolectric tests for CardActivity, the flash-card review screen. setUp logs out, calls
 * TestEnv.server(), and gives every media source a fixed duration so TTS audio can be prepared and
 * played. The first three tests log in different users and read the due list through
 * getFlashCardStudyList before the screen opens. They then wait with TestEnv.waitFor for the
 * read/total counter and a fresh curRecordId before answering each card. The last test skips the
 * network: it passes parsed configs and a list straight to getFlashCardStudyListSucc and checks
 * which views each layout flag shows.
 */
package com.welrivel.kids.module.study;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.net.ApiClient;
import com.welrivel.kids.net.model.FlashCardConfig;
import com.welrivel.kids.net.model.StudyList;
import com.welrivel.kids.net.request.AddFlashCardArgs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {

    @Before
    public void setUp() {
        TestEnv.logout();
        TestEnv.server();
        // MediaInfo(1000, 0) gives any data source a 1000 ms duration and no preparation delay, so
        // playback can reach STARTED as soon as the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static String text(CardActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(CardActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** The colour drawn at the view's centre. */
    private static int centre(View view) {
        // Bitmap.createBitmap throws on a zero width or height, which a view that has not been
        // laid out would give, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The pixel read is the integer midpoint; for a 200x100 view that is (100, 50).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void tap(CardActivity a, int id) {
        // Runs 600 ms of posted main-thread work first, so delayed UI steps from the previous
        // action have finished before the click.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        a.findViewById(id).performClick();
    }

    /** The review with the seed's config (front: word, TTS, picture; back: all; auto-play) and 小明's due cards. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reviewsTodaysCardsAndShowsTheStudyTime() throws Exception {
        TestEnv.login("13800000001");
        // The list is read before the screen opens, so read and total are the baseline and the
        // loop below reviews total - read cards.
        StudyList before = ApiClient.getApi().getFlashCardStudyList().blockingFirst();
        int read = before.getFlashcardReadToday();
        int total = before.getFlashcardToday();
        assertTrue(before.getFlashcards().size() >= 2);
        CardActivity a = Robolectric.buildActivity(CardActivity.class).setup().get();
        assertTrue(TestEnv.waitFor(() -> shown(a, R.id.content_layout) == View.VISIBLE));
        assertEquals("闪卡", text(a, R.id.title));
        String[] ratings = {"EASY", "DIFFICULT", "NORMAL"};
        int[] buttons = {R.id.easy_btn, R.id.hard_btn, R.id.normal_btn};
        int[] record = {0}; // each card waits for its own record, not the previous card's id
        // For example, with read = 1 and total = 4 there are three passes, expecting the counter
        // to show 1/4, 2/4 and 3/4.
        for (int i = 0; i < total - read; i++) {
            int n = i;
            // Both conditions are needed: the counter may change before the new card's record
            // arrives, and the record[0] check keeps the test from accepting the previous card's
            // id.
            assertTrue(TestEnv.waitFor(() -> text(a, R.id.num).equals((read + n) + "/" + total) && a.curRecordId != record[0]));
            record[0] = a.curRecordId;
            // Card i of the baseline list is expected at pass i, so the screen must review cards
            // in the server's list order.
            String word = before.getFlashcards().get(i).getWord();
            assertEquals(word, text(a, R.id.word));
            assertEquals(View.VISIBLE, shown(a, R.id.audio_btn));
            assertEquals(View.VISIBLE, shown(a, R.id.image));
            // The front hides the Chinese description as INVISIBLE, keeping its space, and removes
            // the rating row with GONE until the answer is shown.
            assertEquals(View.INVISIBLE, shown(a, R.id.cn_desc));
            assertEquals(View.GONE, shown(a, R.id.review_layout));
            // Running the looper lets auto-play start; the player's source must then be this
            // card's TTS URL, and its state STARTED.
            ShadowLooper.idleMainLooper();
            assertEquals(DataSource.toDataSource(before.getFlashcards().get(i).getTtsUrl()), shadowOf(a.mediaPlayer).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.mediaPlayer).getState());
            // Only the first card opens the large picture.
            if (i == 0) {
                tap(a, R.id.image);
                assertTrue(TestEnv.waitFor(() -> shown(a, R.id.large_iv) == View.VISIBLE));
                // The large picture is the card's image file, decoded (the seed's pictures are one colour each).
                int colour = BitmapFactory.decodeStream(new URL(a.curImagePath).openStream()).getPixel(0, 0);
                // centre draws the view into a real bitmap, which needs the NATIVE graphics mode
                // on this test; the decoded colour is read after the waitFor, so the view may
                // still be loading.
                assertTrue(TestEnv.waitFor(() -> centre(a.findViewById(R.id.large_iv)) == colour));
                // The large picture sets FLAG_FULLSCREEN on the window, and closing it clears the
                // flag again.
                assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
                tap(a, R.id.large_iv);
                assertEquals(View.GONE, shown(a, R.id.large_iv));
                assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            tap(a, R.id.check_answer_btn);
            assertEquals(View.VISIBLE, shown(a, R.id.cn_desc));
            assertEquals(View.VISIBLE, shown(a, R.id.en_desc));
            assertEquals(View.VISIBLE, shown(a, R.id.review_layout));
            // i % 3 cycles the answers: pass 0 easy, 1 hard, 2 normal, 3 easy again.
            tap(a, buttons[i % 3]);
        }
        // The finish text reports the time spent, expected here to be 0 minutes.
        assertTrue(TestEnv.waitFor(() -> text(a, R.id.succ_text).equals("本次闪卡已学完咯，用时0分钟")));
        assertEquals(total + "/" + total, text(a, R.id.num));
        StudyList after = ApiClient.getApi().getFlashCardStudyList().blockingFirst();
        // After every due card is answered, the server returns no due cards and counts all of them
        // as read today.
        assertTrue(after.getFlashcards().isEmpty());
        assertEquals(total, after.getFlashcardReadToday());
    }

    /** Nothing due: the toast, then the screen closes after 3 s. */
    @Test
    public void nothingDueClosesAfterThreeSeconds() {
        // This user has nothing due, so the screen shows the toast and a 0/0 counter.
        TestEnv.login("13800000002");
        CardActivity a = Robolectric.buildActivity(CardActivity.class).setup().get();
        assertTrue(TestEnv.waitFor(() -> "宝宝~您来早了,还没有闪卡内容哦".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0/0", text(a, R.id.num));
        // 2900 ms and then 200 ms more bracket the 3 s delay: the screen is not finishing at 2.9 s
        // but is by 3.1 s.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(a.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(a.isFinishing());
    }

    /** A session resumed later the same day: the counter goes on from the cards read, the list ends at the total. */
    @Test
    public void resumedSessionEndsAtTodaysTotal() {
        TestEnv.login("13800000003");
        for (String word : new String[]{"dog", "hello"}) {
            AddFlashCardArgs args = new AddFlashCardArgs();
            args.setWord(word);
            // Errors go to an empty handler, so setup continues whether or not each add succeeds.
            ApiClient.getApi().addFlashCard(args).blockingSubscribe(v -> { }, e -> { });
        }
        StudyList before = ApiClient.getApi().getFlashCardStudyList().blockingFirst();
        int total = before.getFlashcardToday();
        int read = before.getFlashcardReadToday();
        // The first session answers a single card and is then taken down through pause, stop and
        // destroy, so the second activity starts from what the server stored.
        ActivityController<CardActivity> first = Robolectric.buildActivity(CardActivity.class).setup();
        assertTrue(TestEnv.waitFor(() -> text(first.get(), R.id.num).equals(read + "/" + total) && first.get().curRecordId > 0));
        tap(first.get(), R.id.check_answer_btn);
        tap(first.get(), R.id.hard_btn);
        assertTrue(TestEnv.waitFor(() -> text(first.get(), R.id.num).equals((read + 1) + "/" + total)));
        first.pause().stop().destroy();

        CardActivity a = Robolectric.buildActivity(CardActivity.class).setup().get();
        int[] record = {0};
        // The second session starts at read + 1; baseline card i - read should be on screen. For
        // example, with read 0 and total 3 it checks cards 1 and 2 after the first session
        // answered card 0.
        for (int i = read + 1; i < total; i++) {
            int done = i;
            assertTrue(TestEnv.waitFor(() -> text(a, R.id.num).equals(done + "/" + total) && a.curRecordId != record[0]));
            record[0] = a.curRecordId;
            assertEquals(before.getFlashcards().get(i - read).getWord(), text(a, R.id.word));
            tap(a, R.id.check_answer_btn);
            tap(a, R.id.easy_btn);
        }
        assertTrue(TestEnv.waitFor(() -> text(a, R.id.succ_text).startsWith("本次闪卡已学完咯")));
        assertEquals(total + "/" + total, text(a, R.id.num));
        // Once the list is finished, the card content is removed and only the completion text
        // remains.
        assertEquals(View.GONE, shown(a, R.id.content_layout));
    }

    /** Layout flags: only the asked-for parts, no TTS button without a URL, no picture without images, empty back. */
    @Test
    public void frontAndBackFollowTheLayoutFlags() throws Exception {
        // No login or server call is needed here: the data is fed straight to
        // getFlashCardStudyListSucc.
        CardActivity a = Robolectric.buildActivity(CardActivity.class).setup().get();
        Gson gson = new Gson();
        // Gson accepts the unquoted keys. The card has no TTS URL and no images, which the
        // assertions below rely on.
        StudyList list = gson.fromJson("{flashcards:[{id:1,word:'zebra',cnDescription:'斑马',enDescription:'a striped animal'}],"
                + "flashcardReadToday:0,flashcardToday:1}", StudyList.class);
        // Every flag is set except showFrontWord, showFrontEN, showBackWord and showBackCN.
        // Without a URL the audio button stays GONE, without images the picture stays INVISIBLE,
        // and auto-play leaves the player IDLE.
        a.getFlashCardStudyListSucc(gson.fromJson("{layout:{showFrontCN:true,showFrontTts:true,showFrontPicture:true,"
                + "showBackEN:true,showBackTts:true,showBackPicture:true,autoPlayTts:true}}", FlashCardConfig.class), list);
        assertEquals(View.INVISIBLE, shown(a, R.id.word));
        assertEquals(View.VISIBLE, shown(a, R.id.cn_desc));
        assertEquals(View.INVISIBLE, shown(a, R.id.en_desc));
        assertEquals(View.GONE, shown(a, R.id.audio_btn));
        assertEquals(View.INVISIBLE, shown(a, R.id.image));
        assertEquals(View.GONE, shown(a, R.id.review_layout));
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(a.mediaPlayer).getState());
        // On the back, English appears because showBackEN is set, while the word stays hidden
        // because showBackWord is absent.
        tap(a, R.id.check_answer_btn);
        assertEquals(View.VISIBLE, shown(a, R.id.en_desc));
        assertEquals(View.INVISIBLE, shown(a, R.id.word));
        assertEquals(View.GONE, shown(a, R.id.audio_btn));
        assertEquals(View.INVISIBLE, shown(a, R.id.image));
        assertEquals(View.VISIBLE, shown(a, R.id.review_layout));
        assertEquals(View.GONE, shown(a, R.id.check_answer_btn));

        // With only showFrontWord set, the back has nothing to show, so the rating row appears at
        // once and the check-answer button stays hidden.
        a.getFlashCardStudyListSucc(gson.fromJson("{layout:{showFrontWord:true}}", FlashCardConfig.class), list);
        assertEquals(View.VISIBLE, shown(a, R.id.word));
        assertEquals(View.GONE, shown(a, R.id.check_answer_btn));
        assertEquals(View.VISIBLE, shown(a, R.id.review_layout));
        // the config serializes with its layout, as a Serializable extra would carry it
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(a.config);
    }
}
