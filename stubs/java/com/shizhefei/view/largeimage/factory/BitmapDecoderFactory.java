// Stands in for com.shizhefei.view.largeimage.factory.BitmapDecoderFactory of LargeImageView (com.shizhefei).
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * A source LargeImageView decodes its image from.
 */
public interface BitmapDecoderFactory {

    Bitmap made() throws IOException;
}
