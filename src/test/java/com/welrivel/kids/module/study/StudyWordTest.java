/*
 * Tests the study screen's word features on the local server: a tapped subtitle word opens a
 * translation dialog, a long press or the + button leads to image selection for a flash card, and
 * an existing card can be overwritten. `touch` turns a word into screen coordinates from the
 * subtitle's text layout, which needs native graphics to measure glyphs. `dialog` waits for a
 * fragment by its tag and then for its view. `cell` and `pickFromAlbum` work the image list of the
 * selection dialog, the second by answering the album's ACTION_PICK with a file copied into the
 * cache. Results are checked through the server API, and for the uploaded image also over HTTP.
 */
package com.welrivel.kids.module.study;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.net.ApiClient;

import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Words of the study screen against the local server: translate a tapped word, add or update a
 * flash card. Native graphics measure the subtitle text, so a touch lands on a word.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyWordTest extends StudyScreen {
    /**
     * The server's base URL, needed to build the expected image URLs.
     */
    String base;

    @Before
    public void setUp() {
        TestEnv.logout();
        // tts-hello.mp3 is also registered with the MediaPlayer shadow so that the translation's
        // audio can be prepared and played.
        base = server("video1.mp4", "video2.mp4", "audio1.mp3", "audio2.mp3", "tts-hello.mp3");
        // Storage read permission is granted up front, so permission checks for it pass when album
        // images are read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Touches the subtitle on the word's second letter: a tap, or a press held past the long-press time. */
    void touch(String word, boolean longPress) {
        // The layout can be null before the view is measured, so the test waits both for it and
        // for the word to appear in the current subtitle text.
        waitFor(() -> b.subtitle.getLayout() != null && b.subtitle.getText().toString().contains(word));
        TextView tv = b.subtitle;
        Layout layout = tv.getLayout();
        // Aiming at the second letter keeps the touch inside the word. For example, "Hello" at
        // index 0 gives offset 1, the "e".
        int offset = tv.getText().toString().indexOf(word) + 1;
        int line = layout.getLineForOffset(offset);
        // The x position is the padding plus the letter's left edge plus 2 px, to land inside the
        // glyph. The y position is the middle of that line, corrected for scrolling.
        float x = tv.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 2;
        float y = tv.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f - tv.getScrollY();
        tv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A 1000 ms hold is well past the platform's long-press timeout, while a 50 ms hold stays
        // a plain tap.
        idle(longPress ? 1000 : 50);
        tv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    Fragment dialog(String tag) {
        // The fragment is added to the manager before its view exists, so the test waits for the
        // tag first and then for the view.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        waitFor(() -> f.getView() != null);
        return f;
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static int visibility(Fragment f, int id) {
        return f.getView().findViewById(id).getVisibility();
    }

    /** Types the word into the add-word dialog the + button opens, and presses OK. */
    Fragment addWord(String word) {
        b.titleBar.addBtn.performClick();
        // The add dialog is returned so callers can check it or press its other buttons.
        Fragment add = dialog("add_card");
        ((EditText) add.getView().findViewById(R.id.word_et)).setText(word);
        add.getView().findViewById(R.id.ok_btn).performClick();
        return add;
    }

    /** Clicks the image cell whose path or URL ends so ("" = the album tile). */
    static void cell(Fragment select, String end) {
        RecyclerView list = select.getView().findViewById(R.id.image_list);
        // The adapter's item list is read on each poll. Items are strings, and the empty string is
        // the album tile.
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // A one-element array lets the lambda keep the found index. The loop stops at the first
        // match, and the wait also needs that row's view holder to be laid out before the click.
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < items.size() && at[0] < 0; i++) {
                String item = (String) items.get(i);
                at[0] = (end.isEmpty() ? item.isEmpty() : item.endsWith(end)) ? i : -1;
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        list.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
    }

    /** Picks a copy of a served PNG from the album through the album tile. */
    void pickFromAlbum(Fragment select, String name) throws Exception {
        // Copying into the cache under the given name gives each pick a distinct path, which then
        // appears as an item of the image list.
        File file = new File(activity.getCacheDir(), name);
        Files.copy(new File("stubs/server/files/word-cat.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        cell(select, "");
        ShadowActivity shadow = shadowOf(activity);
        // The album tile must have started an ACTION_PICK activity for a result. Answering it with
        // RESULT_OK and the file's Uri stands in for the user choosing that picture.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> ((MultiTypeAdapter) ((RecyclerView) select.getView().findViewById(R.id.image_list))
                .getAdapter()).getItems().contains(file.getPath()));
    }

    @Test
    public void tappedWordIsTranslated() {
        open("13800000002", true);
        play("Hello Song.mp4");
        touch("Hello", false);
        // Without an image the image view stays GONE.
        TranslateDialogFragment hello = (TranslateDialogFragment) dialog("translate");
        assertEquals("hello", text(hello, R.id.word));
        assertEquals("int. 你好", text(hello, R.id.cn_desc));
        assertEquals("a word you say when you meet someone", text(hello, R.id.en_desc));
        assertEquals(View.GONE, visibility(hello, R.id.image));
        // The audio button starts the dialog's own MediaPlayer. Closing the dialog must take that
        // player to END, the state reached after release.
        hello.getView().findViewById(R.id.audio_btn).performClick();
        MediaPlayer player = hello.mediaPlayer;
        assertTrue(player.isPlaying());
        hello.getView().findViewById(R.id.close_btn).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("translate") == null);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        touch("name", false);
        Fragment name = dialog("translate");
        // A word with no translation shows the placeholder text and hides the audio button.
        assertEquals("暂无翻译数据", text(name, R.id.cn_desc));
        assertEquals(View.GONE, visibility(name, R.id.audio_btn));
    }

    @Test
    public void translationShowsTheFirstImage() {
        open("13800000002", false);
        // translateSucc is fed the server's translation of "apple" directly, skipping the touch,
        // to check that a translation with images shows the first one and loads it.
        activity.translateSucc(ApiClient.getApi().translateWord("apple").blockingFirst());
        Fragment apple = dialog("translate");
        assertEquals(View.VISIBLE, visibility(apple, R.id.image));
        waitFor(() -> ((android.widget.ImageView) apple.getView().findViewById(R.id.image)).getDrawable() != null);
    }

    @Test
    public void longPressedWordIsAddedWithSearchAndAlbumImages() throws Exception {
        open("13800000003", false);
        // A long press opens image selection for that word. Here it uses one album picture and one
        // served cover, and OK adds the card.
        touch("star", true);
        SelectImageDialogFragment select = (SelectImageDialogFragment) dialog("select_image");
        assertEquals("star", select.word);
        pickFromAlbum(select, "my-star.png");
        cell(select, "my-star.png");
        cell(select, "cover-audio1.png");
        select.getView().findViewById(R.id.ok_btn).performClick();
        waitFor(() -> "闪卡已添加完成".equals(ShadowToast.getTextOfLatestToast()));

        List<String> images = ApiClient.getApi().getFlashCardByWord("star").blockingFirst().getImages();
        assertEquals(2, images.size());
        assertTrue(images.contains(base + "files/cover-audio1.png"));
        // The uploaded picture is told from the served cover by "upload" in its URL. Fetching it
        // must return PNG content.
        String uploaded = images.get(images.get(0).contains("upload") ? 0 : 1);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(uploaded).build()).execute()) {
            assertEquals("image/png", r.header("Content-Type"));
        }
    }

    @Test
    public void unknownLongPressedWordIsRejected() {
        open("13800000002", true);
        play("Hello Song.mp4");
        // A long press on a word the server does not know gives a toast, and no selection dialog
        // is opened.
        touch("name", true);
        waitFor(() -> "查询不到该单词，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("select_image"));
    }

    @Test
    public void addWordDialogChecksTheWordAndCancels() {
        open("13800000002", false);
        // "a1" is rejected with a toast, and the dialog stays, as the non-null field shows. Cancel
        // then clears the field.
        Fragment add = addWord("a1");
        assertEquals("请输入英文单词", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.addWordDialogFragment);
        add.getView().findViewById(R.id.cancel_btn).performClick();
        assertNull(activity.addWordDialogFragment);
    }

    @Test
    public void existingCardIsOverwritten() {
        open("13800000001", false);
        Fragment add = addWord("sun");
        // This account already has a card for "sun", so the ask dialog offers overwrite and reset.
        // Overwrite opens image selection with the existing card's id and removes the add dialog.
        Fragment ask = dialog("has_word");
        assertEquals("覆盖", text(ask, R.id.ok_btn));
        assertEquals("重置", text(ask, R.id.middle_btn));
        ask.getView().findViewById(R.id.ok_btn).performClick();
        SelectImageDialogFragment select = (SelectImageDialogFragment) dialog("select_image");
        assertTrue(select.wordId > 0);
        assertTrue(add.isRemoving() || !add.isAdded());
        cell(select, "word-sun.png");
        cell(select, "cover-audio2.png");
        select.getView().findViewById(R.id.ok_btn).performClick();
        waitFor(() -> "闪卡已添加完成".equals(ShadowToast.getTextOfLatestToast()));
        // The sets are compared without order. The card must hold exactly the two newly chosen
        // images, so the old ones were replaced rather than kept.
        assertEquals(new HashSet<>(Arrays.asList(base + "files/word-sun.png", base + "files/cover-audio2.png")),
                new HashSet<>(ApiClient.getApi().getFlashCardByWord("sun").blockingFirst().getImages()));
    }

    @Test
    public void atMostFiveImagesAreSelected() throws Exception {
        open("13800000002", false);
        addWord("book");
        Fragment select = dialog("select_image");
        // Four album pictures plus word-book.png make five selections without any toast. The sixth
        // selection raises the limit toast.
        for (int i = 1; i <= 4; i++) {
            pickFromAlbum(select, "p" + i + ".png");
            cell(select, "p" + i + ".png");
        }
        cell(select, "word-book.png");
        assertNull(ShadowToast.getTextOfLatestToast());
        cell(select, "cover-book1.png");
        assertEquals("最多可添加5张图片", ShadowToast.getTextOfLatestToast());
    }
}
