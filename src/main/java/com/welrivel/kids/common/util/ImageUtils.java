package com.welrivel.kids.common.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {

    /**
     * Files up to this size are uploaded as they are.
     */
    private static final long MAX_IMAGE_BYTES = 500 * 1024;
    /**
     * Longest side of a compressed copy.
     */
    private static final int MAX_IMAGE_SIDE = 1280;

    /**
     * A large image is copied, scaled down and JPEG-compressed into the cache folder, and the
     * copy's path is returned; a small one (or one that cannot be decoded) keeps its own path.
     */
    public static String getSmallEnoughImage(Context context, String path) {
        File file = new File(path);
        if (!file.isFile() || file.length() <= MAX_IMAGE_BYTES) {
            return path;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_IMAGE_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            bitmap.recycle();
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    /**
     * Resolves the Uri an album pick returned (content:// through MediaStore's DATA column, or
     * file://) to a file path.
     */
    public static void getPhotoURLByAlbum(Context context, Intent data, PhotoCallBack callBack) {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            callBack.onFailure();
            return;
        }
        String path = null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (TextUtils.isEmpty(path)) {
            callBack.onFailure();
        } else {
            callBack.onSuccess(path);
        }
    }
}
