package com.welrivel.kids.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * 百度网盘媒体信息 (filemetas). fs_id arrives as a number; Gson reads it into the String.
 */
public class BaiduWangPanMedia {

    @SerializedName("fs_id")
    private String fsId;
    private String dlink;
    private int duration;
    private Thumbs thumbs;

    public String getFsId() {
        return fsId;
    }

    public String getDLink() {
        return dlink;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Never null (NetDiskFile reads getUrl1() without a check); url1 is null when the entry has no
     * thumbnail.
     */
    public Thumbs getThumbs() {
        if (thumbs == null) {
            thumbs = new Thumbs();
        }
        return thumbs;
    }

    public static class Thumbs {

        private String url1;

        public String getUrl1() {
            return url1;
        }
    }
}
