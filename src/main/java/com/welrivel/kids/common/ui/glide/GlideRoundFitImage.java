/*
 * Glide transformation that scales an image to fit inside the target size, then rounds its
 * corners. Glide compares transformations by equals and hashCode and mixes updateDiskCacheKey into
 * its disk cache key. All three use only the class id and the pixel radius, so two instances with
 * the same radius share cached results.
 */
package com.welrivel.kids.common.ui.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Fit center, then rounded corners with the radius given in dp.
 */
public class GlideRoundFitImage extends BitmapTransformation {

    private static final String ID = "com.welrivel.kids.common.ui.glide.GlideRoundFitImage";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius; // px

    public GlideRoundFitImage(Context context, int radiusDp) {
        // dp to px, rounded to the nearest pixel: 8 dp at density 2.75 gives 22.0 + 0.5 = 22.5,
        // which truncates to 22 px.
        radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // fitCenter keeps the whole image, so the result may be smaller than outWidth by
        // outHeight, and the corners are rounded on that smaller bitmap.
        Bitmap bitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundFitImage && ((GlideRoundFitImage) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes, so a different radius gives a different
        // disk key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
