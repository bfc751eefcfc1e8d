// Stands in for com.aliyun.player.AliPlayerGlobalSettings of the Aliyun player SDK.
package com.aliyun.player;

/**
 * Process-wide player settings. The MediaPlayer-based stand-in keeps no local cache, so these
 * calls have no effect.
 */
public class AliPlayerGlobalSettings {

    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
    }

    public static void setCacheUrlHashCallback(OnGetUrlHashCallback callback) {
    }

    /**
     * Gives the cache key of a media URL.
     */
    public interface OnGetUrlHashCallback {
        String getUrlHashCallback(String url);
    }
}
