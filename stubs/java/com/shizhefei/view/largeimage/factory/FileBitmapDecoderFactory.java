// Stands in for com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory of LargeImageView (com.shizhefei).
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

/**
 * Decodes an image file.
 */
public class FileBitmapDecoderFactory implements BitmapDecoderFactory {
    private final String path;

    public FileBitmapDecoderFactory(File file) {
        this.path = file.getAbsolutePath();
    }

    /**
     * This stub decodes the whole file into one Bitmap, while the library's factory returns a
     * BitmapRegionDecoder.
     */
    @Override
    public Bitmap made() throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("cannot decode image " + path);
        }
        return bitmap;
    }
}
