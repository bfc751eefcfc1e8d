package com.welrivel.kids.common.util;

/**
 * Result of picking a photo from the album (ImageUtils.getPhotoURLByAlbum).
 */
public interface PhotoCallBack {

    void onSuccess(String path);

    void onFailure();
}
