// Stands in for com.shizhefei.view.largeimage.LargeImageView of LargeImageView (com.shizhefei).
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

/**
 * Shows one image. At scale 1 the image is as wide as the view; at scale s it is s times that
 * width, keeping its aspect ratio. An image smaller than the view is centred.
 */
public class LargeImageView extends View {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Drawable mDrawable;
    private float mScale = 1f;
    private BlockImageLoader.OnImageLoadListener mOnImageLoadListener;
    /**
     * Counts setImage calls, so a decode that finishes after a newer image was set is dropped.
     */
    private int mImageSerial;

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener onImageLoadListener) {
        mOnImageLoadListener = onImageLoadListener;
    }

    public void setImage(Drawable drawable) {
        mImageSerial++;
        showDrawable(drawable);
    }

    public void setImage(Bitmap bitmap) {
        mImageSerial++;
        showDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * Decodes after this call returns, then reports the image size (or the failure) to the
     * listener on the main thread.
     */
    public void setImage(final BitmapDecoderFactory factory) {
        final int serial = ++mImageSerial;
        showDrawable(null);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (serial != mImageSerial) {
                    return;
                }
                Bitmap bitmap;
                try {
                    bitmap = factory.made();
                } catch (Exception e) {
                    if (mOnImageLoadListener != null) {
                        mOnImageLoadListener.onLoadFail(e);
                    }
                    return;
                }
                showDrawable(new BitmapDrawable(getResources(), bitmap));
                if (mOnImageLoadListener != null) {
                    mOnImageLoadListener.onLoadImageSize(bitmap.getWidth(), bitmap.getHeight());
                    mOnImageLoadListener.onBlockImageLoadFinished();
                }
            }
        });
    }

    public void setScale(float scale) {
        mScale = scale;
        invalidate();
    }

    private void showDrawable(Drawable drawable) {
        mDrawable = drawable;
        mScale = 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = mDrawable;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        if (imageWidth <= 0 || imageHeight <= 0) {
            imageWidth = viewWidth;
            imageHeight = viewHeight;
        }
        int drawWidth = Math.round(viewWidth * mScale);
        int drawHeight = Math.round(drawWidth * 1f * imageHeight / imageWidth);
        int left = drawWidth < viewWidth ? (viewWidth - drawWidth) / 2 : 0;
        int top = drawHeight < viewHeight ? (viewHeight - drawHeight) / 2 : 0;
        drawable.setBounds(left, top, left + drawWidth, top + drawHeight);
        drawable.draw(canvas);
    }
}
