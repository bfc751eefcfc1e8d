/*
 * Robolectric tests for ReadActivity, a ViewPager reader over a list of Training items passed in
 * through Bundler. setUp logs in and fetches folder 005's picture books, so every test works on
 * the same four books in the server's order. cached computes the expected download path, and page
 * finds a pager child by its view type. rendererReached treats an UnsatisfiedLinkError logged
 * under the PDFView tag as the PDF reaching the native renderer. shown reads the picture an image
 * page holds. The tests cover PDF download and page navigation, view reuse in the pager adapter, a
 * cached PDF, and preview updates after PdfDownloadedEvent.
 */
package com.welrivel.kids.module.study;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.shizhefei.view.largeimage.LargeImageView;
import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.common.util.RxBus;
import com.welrivel.kids.event.PdfDownloadedEvent;
import com.welrivel.kids.net.ApiClient;
import com.welrivel.kids.net.model.Training;
import com.welrivel.kids.net.request.GetTrainingListArgs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import in.workarounds.bundler.Bundler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    /** The folder 005 of the seed: The Little Red Hen.pdf, Jumping Frog.gif, My Day.png, At the Zoo.png. */
    private List<Training> books;

    @Before
    public void setUp() {
        TestEnv.logout();
        TestEnv.login("13800000001");
        GetTrainingListArgs args = new GetTrainingListArgs();
        args.setContentType("PICTURE_BOOK");
        args.setParentTreeCode("005");
        books = ApiClient.getApi().getTrainingList(args).blockingFirst();
    }

    private static ReadActivity open(List<Training> list) {
        // The list is copied into an ArrayList, which is Serializable, unlike the subList view
        // that downloadedEventUpdatesThePreview passes in.
        return Robolectric.buildActivity(ReadActivity.class,
                Bundler.readActivity().trainingList(new ArrayList<>(list)).intent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** Where ReadVPAdapter keeps a downloaded book: the URL after "//" with "/" -> "_". */
    private static File cached(Training t) {
        String url = t.getClientUserResourceFile().getOssPath();
        // Uses the same naming rule as PDFActivityTest: the text after "//", with every "/"
        // replaced by "_", in the external "pdf" directory.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("pdf"), url.substring(url.indexOf("//") + 2).replaceAll("/", "_"));
    }

    private static <T extends View> T page(ReadActivity a, Class<T> type) {
        ViewPager vp = a.findViewById(R.id.image_vp);
        // Only pages the pager currently holds are children. Since the four books are a PDF, a gif
        // and two PNGs, the view type picks out a page: PDFView, ImageView or LargeImageView.
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (type.isInstance(vp.getChildAt(i))) {
                return type.cast(vp.getChildAt(i));
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String text(ReadActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean rendererReached() {
        // PDFView is expected to log the native error under its tag rather than throw it, so the
        // test searches the log.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PDFView")) {
            if (item.throwable instanceof UnsatisfiedLinkError) {
                return true;
            }
        }
        return false;
    }

    /** The picture a large image page shows, or null. */
    private static Bitmap shown(Object page) {
        try {
            // mDrawable is a private field read by reflection; if the library renames it, this
            // helper fails with an AssertionError.
            Field drawable = LargeImageView.class.getDeclaredField("mDrawable");
            drawable.setAccessible(true);
            Object d = drawable.get(page);
            return d == null ? null : ((BitmapDrawable) d).getBitmap();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The reader through a folder's books: PDF downloaded and handed to PDFView, gif and image pages, navigation, records. */
    @Test
    public void readsFolderBooksPageByPage() throws Exception {
        ReadActivity a = open(books);
        File pdf = cached(books.get(0));
        // The title is "page/count". The previous button is GONE on the first page, and the next
        // button is GONE on the last page, as checked further down.
        assertEquals("1/4", text(a, R.id.title));
        assertEquals(View.GONE, a.findViewById(R.id.pre_btn).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.next_btn).getVisibility());
        RecyclerView previews = a.findViewById(R.id.preview_list);
        assertEquals(View.VISIBLE, previews.getVisibility());
        // Waits for both the finished download and a reading record id, since either can arrive
        // first.
        assertTrue(TestEnv.waitFor(() -> pdf.exists() && a.curRecordId != null));
        // Once downloaded, preview cell 0 gets a PDFView in its pdf_layout, and its cover image
        // goes INVISIBLE.
        assertTrue(TestEnv.waitFor(() -> ((ViewGroup) previews.getChildAt(0).findViewById(R.id.pdf_layout)).getChildAt(0) instanceof PDFView));
        assertEquals(View.INVISIBLE, previews.getChildAt(0).findViewById(R.id.image).getVisibility());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/book1.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
        assertEquals(0, a.getExternalFilesDir("temp").list().length);
        assertTrue(TestEnv.waitFor(ReadActivityTest::rendererReached));
        // The PDF page is tagged with its book's id as a string.
        assertEquals(books.get(0).getId() + "", page(a, PDFView.class).getTag());

        Integer firstRecord = a.curRecordId;
        a.findViewById(R.id.next_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2/4", text(a, R.id.title));
        // Moving to a new page must start a different reading record, so the test waits for an id
        // that is not null and differs from firstRecord.
        assertTrue(TestEnv.waitFor(() -> a.curRecordId != null && !a.curRecordId.equals(firstRecord)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pre_btn).getVisibility());
        // The selection marker moves from preview cell 0 to cell 1.
        assertEquals(View.GONE, previews.getChildAt(0).findViewById(R.id.selected_view).getVisibility());
        assertEquals(View.VISIBLE, previews.getChildAt(1).findViewById(R.id.selected_view).getVisibility());
        ImageView gif = page(a, ImageView.class);
        assertTrue(TestEnv.waitFor(() -> gif.getDrawable() != null));
        // Tapping a preview cell jumps straight to its page: cell 3 is page 4 of 4.
        previews.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("4/4", text(a, R.id.title));
        assertEquals(View.GONE, a.findViewById(R.id.next_btn).getVisibility());
        LargeImageView image = page(a, LargeImageView.class);
        assertTrue(TestEnv.waitFor(() -> shown(image) != null));

        // Each tap on the picture toggles both the title bar and the preview list between GONE and
        // VISIBLE.
        image.performClick();
        assertEquals(View.GONE, a.findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.GONE, previews.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.VISIBLE, previews.getVisibility());

        GetTrainingListArgs args = new GetTrainingListArgs();
        args.setContentType("PICTURE_BOOK");
        args.setParentTreeCode("005");
        // Polls the server until the first book reports currentFrameTime 0 and the second reports
        // -1.
        assertTrue(TestEnv.waitFor(() -> {
            List<Training> now = ApiClient.getApi().getTrainingList(args).blockingFirst();
            return now.get(0).getCurrentFrameTime() == 0 && now.get(1).getCurrentFrameTime() == -1;
        }));

        // The add button opens AddWordDialogFragment under the tag "add_card"; "zebra" is expected
        // to fail the lookup and produce the not-found toast.
        a.findViewById(R.id.add_btn).performClick();
        ShadowLooper.idleMainLooper();
        AddWordDialogFragment add = (AddWordDialogFragment) a.getSupportFragmentManager().findFragmentByTag("add_card");
        ((EditText) add.getView().findViewById(R.id.word_et)).setText("zebra");
        add.getView().findViewById(R.id.ok_btn).performClick();
        assertTrue(TestEnv.waitFor(() -> "查询不到该单词，请重新输入".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A pooled image page shows the page it was last given, not a late load for its earlier page. */
    @Test
    public void pooledImagePageShowsItsLatestPage() throws Exception {
        ReadActivity a = open(books);
        PagerAdapter adapter = ((ViewPager) a.findViewById(R.id.image_vp)).getAdapter();
        // A detached FrameLayout serves as the container, so the adapter's instantiateItem and
        // destroyItem run outside the pager's own paging.
        FrameLayout box = new FrameLayout(a);
        Object day = adapter.instantiateItem(box, 2);
        assertTrue(TestEnv.waitFor(() -> shown(day) != null)); // My Day is now in Glide's memory
        Bitmap dayPicture = shown(day);
        adapter.destroyItem(box, 2, day);
        // Page 3 is created and destroyed before its image loads, so a load can still finish after
        // the view is reused for another page.
        adapter.destroyItem(box, 3, adapter.instantiateItem(box, 3)); // At the Zoo is still loading
        // Instantiating page 2 again returns the same view object, and My Day comes from memory
        // right away.
        assertSame(day, adapter.instantiateItem(box, 2)); // the same view, My Day from memory at once
        Object zoo = adapter.instantiateItem(box, 3);
        assertTrue(TestEnv.waitFor(() -> shown(zoo) != null));
        // The pause and looper run give any late load time to land; the view must still hold My
        // Day's bitmap.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertSame(dayPicture, shown(day));
    }

    /** A PDF already in the cache is shown without a download, straight away in the preview too. */
    @Test
    public void cachedPdfSkipsTheDownload() throws Exception {
        File pdf = cached(books.get(0));
        Files.write(pdf.toPath(), "cached".getBytes());
        ReadActivity a = open(books);
        RecyclerView previews = a.findViewById(R.id.preview_list);
        // With the file already cached, the preview holds a PDFView right away, without a waitFor.
        assertTrue(((ViewGroup) previews.getChildAt(0).findViewById(R.id.pdf_layout)).getChildAt(0) instanceof PDFView);
        assertTrue(TestEnv.waitFor(ReadActivityTest::rendererReached));
        // A second of looper time passes and the file is still the six bytes written above, so
        // nothing downloaded over it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("cached", new String(Files.readAllBytes(pdf.toPath())));
        assertEquals(0, a.getExternalFilesDir("temp").list().length);
    }

    /** PdfDownloadedEvent turns the PDF's preview from the default cover into its first page; other URLs leave it. */
    @Test
    public void downloadedEventUpdatesThePreview() throws Exception {
        // The two PNG books come first and the PDF last, so the PDF's preview is cell 2 and starts
        // with its default cover: an empty pdf_layout and a visible image.
        List<Training> list = new ArrayList<>(books.subList(2, 4));
        list.add(books.get(0));
        ReadActivity a = open(list);
        RecyclerView previews = a.findViewById(R.id.preview_list);
        ViewGroup pdfCell = (ViewGroup) previews.getChildAt(2).findViewById(R.id.pdf_layout);
        assertEquals(0, pdfCell.getChildCount());
        assertEquals(View.VISIBLE, previews.getChildAt(2).findViewById(R.id.image).getVisibility());
        File pdf = cached(books.get(0));
        Files.write(pdf.toPath(), "%PDF".getBytes());
        // An event for the gif's URL does not match the PDF, so the preview cell stays empty.
        RxBus.get().post(new PdfDownloadedEvent(books.get(1).getClientUserResourceFile().getOssPath()));
        ShadowLooper.idleMainLooper();
        assertEquals(0, pdfCell.getChildCount());
        // The event carrying the PDF's own URL makes the preview load the cached file into a
        // PDFView and hide the cover.
        RxBus.get().post(new PdfDownloadedEvent(books.get(0).getClientUserResourceFile().getOssPath()));
        assertTrue(TestEnv.waitFor(() -> ((ViewGroup) previews.getChildAt(2).findViewById(R.id.pdf_layout)).getChildAt(0) instanceof PDFView));
        assertEquals(View.INVISIBLE, previews.getChildAt(2).findViewById(R.id.image).getVisibility());
    }
}
