// Stands in for com.aliyun.player.AliPlayerGlobalSettings of the Aliyun player SDK.
package com.aliyun.player;

/**
 * Process-wide player settings. The MediaPlayer-based stand-in keeps no local cache, so the
 * settings are only held here.
 */
public class AliPlayerGlobalSettings {
    private static boolean sLocalCacheEnabled;
    private static int sMaxBufferMemoryKB;
    private static String sLocalCacheDir;
    private static OnGetUrlHashCallback sUrlHashCallback;

    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
        sLocalCacheEnabled = enable;
        sMaxBufferMemoryKB = maxBufferMemoryKB;
        sLocalCacheDir = localCacheDir;
    }

    public static void setCacheUrlHashCallback(OnGetUrlHashCallback callback) {
        sUrlHashCallback = callback;
    }

    /**
     * Gives the cache key of a media URL.
     */
    public interface OnGetUrlHashCallback {
        String getUrlHashCallback(String url);
    }
}
