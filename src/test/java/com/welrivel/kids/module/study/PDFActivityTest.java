/*
 * Tests how PDFActivity gets a PDF URL to pdfium's PdfiumCore.newDocument. setUp works out the
 * cache file the screen is expected to use and deletes it, so every test starts uncached.
 * untilRenderer opens the screen and runs the looper until newDocument throws
 * UnsatisfiedLinkError, then returns the stack. The stack shows the route taken:
 * DownloadFileCallBack.onResponse after a download, or PDFActivity.initData when the file was
 * already cached.
 */
package com.welrivel.kids.module.study;

import android.app.Application;

import com.welrivel.kids.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import in.workarounds.bundler.Bundler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The PDF screen. pdfium's native renderer does not load here: PdfiumCore.newDocument, the first call that
 * needs it, throws UnsatisfiedLinkError, so the tests follow the screen up to that call.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private String url;
    private File cached;

    @Before
    public void setUp() {
        TestEnv.logout();
        url = TestEnv.server() + "files/book2.pdf";
        cached = new File(app.getExternalFilesDir("pdf"), url.substring(url.indexOf("//") + 2).replaceAll("/", "_"));
        cached.delete();
    }

    /** Runs the screen until pdfium's first native call throws; returns the stack, innermost first. */
    private String untilRenderer() throws InterruptedException {
        try {
            Robolectric.buildActivity(PDFActivity.class, Bundler.pDFActivity(url).intent(app)).setup();
            // The loop allows at least 500 × 20 ms, about 10 s; the real sleeps let work on other
            // threads progress between the looper runs.
            for (int i = 0; i < 500; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (UnsatisfiedLinkError e) {
            // The innermost frame must be in PdfiumCore, so an UnsatisfiedLinkError from any other
            // native library fails the test.
            assertEquals("com.shockwave.pdfium.PdfiumCore", e.getStackTrace()[0].getClassName());
            return Arrays.toString(e.getStackTrace());
        }
        throw new AssertionError("pdfium was never called");
    }

    @Test
    public void downloadsThePdfThenOpensItWithPdfium() throws Exception {
        String stack = untilRenderer();
        assertTrue(stack, stack.contains("PdfiumCore.newDocument") && stack.contains("DownloadFileCallBack.onResponse"));
        // The latest dialog has been dismissed by the time pdfium is reached.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The cached file holds exactly the server's bytes, and the temp directory is left empty.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/book2.pdf").toPath()), Files.readAllBytes(cached.toPath()));
        assertEquals(0, app.getExternalFilesDir("temp").list().length);
    }

    @Test
    public void cachedPdfOpensWithoutDownload() throws Exception {
        // Any existing file counts as cached: these bytes are not a PDF, yet the screen goes
        // straight to pdfium without checking them.
        Files.write(cached.toPath(), "cached".getBytes());
        String stack = untilRenderer();
        assertTrue(stack, stack.contains("PdfiumCore.newDocument") && stack.contains("PDFActivity.initData"));
        assertNull(ShadowDialog.getLatestDialog());
        // The pause and looper run give a late download time to overwrite the file before the
        // content check.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("cached", new String(Files.readAllBytes(cached.toPath())));
        assertEquals(0, app.getExternalFilesDir("temp").list().length);
    }
}
