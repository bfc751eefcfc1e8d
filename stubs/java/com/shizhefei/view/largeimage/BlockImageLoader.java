// Stands in for com.shizhefei.view.largeimage.BlockImageLoader of LargeImageView (com.shizhefei): only its listener is used.
package com.shizhefei.view.largeimage;

public class BlockImageLoader {

    private BlockImageLoader() {
    }

    /**
     * Told about an image LargeImageView loads from a BitmapDecoderFactory.
     */
    public interface OnImageLoadListener {
        void onLoadImageSize(int imageWidth, int imageHeight);

        void onLoadFail(Exception e);

        void onBlockImageLoadFinished();
    }
}
