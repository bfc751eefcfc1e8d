package com.welrivel.kids.common.ui.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.welrivel.kids.common.util.RxUtils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import io.reactivex.Observable;

/**
 * Renders small PDF page thumbnails off the main thread and caches them by pdfName and page.
 */
public class PreviewUtils {
    /**
     * Thumbnail width in px; the height follows the page ratio.
     */
    private static final int THUMB_WIDTH = 200;

    private static PreviewUtils instance;

    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 16)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public static synchronized PreviewUtils getInstance() {
        if (instance == null) instance = new PreviewUtils();
        return instance;
    }

    private PreviewUtils() {
    }

    /**
     * The ImageView's tag holds the key of the page it should show, so a recycled view ignores a
     * bitmap that arrives for the page it showed before. If rendering fails, the view keeps what
     * it had.
     */
    public void loadBitmapFromPdf(Context context, ImageView imageView, PdfiumCore pdfiumCore,
                                  PdfDocument pdfDocument, String pdfName, int pageIndex) {
        String key = pdfName + "_" + pageIndex;
        Object oldKey = imageView.getTag();
        imageView.setTag(key);
        Bitmap cached = cache.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // A view bound to another page before must not keep showing that page.
        if (oldKey != null && !key.equals(oldKey)) {
            imageView.setImageDrawable(null);
        }
        Observable.fromCallable(() -> renderPage(pdfiumCore, pdfDocument, pageIndex))
                .compose(RxUtils.applySchedulers())
                .subscribe(bitmap -> {
                    cache.put(key, bitmap);
                    if (key.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                }, e -> Log.e("PreviewUtils", "render " + key + " failed", e));
    }

    private Bitmap renderPage(PdfiumCore pdfiumCore, PdfDocument pdfDocument, int pageIndex) throws Exception {
        try {
            pdfiumCore.openPage(pdfDocument, pageIndex);
            Size size = pdfiumCore.getPageSize(pdfDocument, pageIndex);
            int width = THUMB_WIDTH;
            int height = Math.max(1, size.getHeight() * width / Math.max(1, size.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageIndex, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            // Errors from the native library (e.g. it cannot be loaded) would otherwise be fatal to
            // the worker thread.
            throw new Exception(t);
        }
    }
}
