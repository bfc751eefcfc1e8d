/*
 * Ends a study record with the record id and the last position reached, in seconds or as a page.
 */
package com.welrivel.kids.net.request;

public class EndRecordArgs {

    private int id;
    private int currentFrameTime; // 音视频为秒数, 绘本为页码

    public void setId(int id) {
        this.id = id;
    }

    public void setCurrentFrameTime(int currentFrameTime) {
        this.currentFrameTime = currentFrameTime;
    }
}
