/*
 * Describes a playable net-disk video that is built in stages. createByBaiduWangPanFile copies the
 * id and name parts from a listing entry, and fillBaiduWangPanMediaInfo adds the download link,
 * duration and thumbnail. fillBaiduWangPanMediaInfoBySubtitle adds a subtitle link. getPlayUrl and
 * getSubtitleUrl then append the access token that the GlobalManager singleton holds at call time.
 * currentFrameTime and isWatching carry the playback state for this object.
 */
package com.welrivel.kids.net.model;

import com.welrivel.kids.common.GlobalManager;

import java.io.Serializable;

/*
百度网盘文件
 */
public class NetDiskFile implements Serializable {

    private String fsId; // video fsId
    private String fileName;
    private String ext;

    private String dlink; // video dlink
    private int currentFrameTime; // 当前播放到的帧数
    private boolean isWatching; // 是否正在播放
    private int duration;
    private String thumb;

    private String subtitleFsId; // 字幕fsId
    private String subtitleDlink; // 字幕文件 dlink

    public String getFsId() {
        return fsId;
    }

    public void setFsId(String fsId) {
        this.fsId = fsId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getDlink() {
        return dlink;
    }

    public void setDlink(String dlink) {
        this.dlink = dlink;
    }

    public int getCurrentFrameTime() {
        return currentFrameTime;
    }

    public void setCurrentFrameTime(int currentFrameTime) {
        this.currentFrameTime = currentFrameTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSubtitleFsId() {
        return subtitleFsId;
    }

    public void setSubtitleFsId(String subtitleFsId) {
        this.subtitleFsId = subtitleFsId;
    }

    public String getSubtitleDlink() {
        return subtitleDlink;
    }

    public void setSubtitleDlink(String subtitleDlink) {
        this.subtitleDlink = subtitleDlink;
    }

    public boolean isWatching() {
        return isWatching;
    }

    public void setWatching(boolean watching) {
        isWatching = watching;
    }

    /**
     * Joins with & rather than ?, so dlink must already carry a query string. The token is fetched
     * on each call, so a token changed in GlobalManager shows up in the next URL. Call only after
     * fillBaiduWangPanMediaInfo has set dlink.
     */
    public String getPlayUrl(){
        return this.getDlink()+"&access_token="+ GlobalManager.getInstance().getNetDiskAccessToken();
    }

    /**
     * Follows the same rule as getPlayUrl, but is built on subtitleDlink, which
     * fillBaiduWangPanMediaInfoBySubtitle sets.
     */
    public String getSubtitleUrl(){
        return this.getSubtitleDlink()+"&access_token="+ GlobalManager.getInstance().getNetDiskAccessToken();
    }

    /**
     * Rejoins the parts split by splitServerFileName: "lesson1" and "mp4" give "lesson1.mp4", and
     * two empty parts give ".".
     */
    public String getFullFileName(){
        return fileName + "." + ext;
    }

    /**
     * Leaves out ext, currentFrameTime and isWatching.
     */
    @Override
    public String toString() {
        return "NetDiskFile{" +
                "fsId='" + fsId + '\'' +
                ", fileName='" + fileName + '\'' +
                ", dlink='" + dlink + '\'' +
                ", duration=" + duration +
                ", thumb='" + thumb + '\'' +
                ", subtitleFsId='" + subtitleFsId + '\'' +
                ", subtitleDlink='" + subtitleDlink + '\'' +
                '}';
    }

    /**
     * fileName and ext are read from the source as they stand, so splitServerFileName should run
     * on it first; otherwise they carry whatever the source holds, which is null if never set.
     */
    public static NetDiskFile createByBaiduWangPanFile(BaiduWangPanFile baiduWangPanFile) {
        NetDiskFile netDiskFile = new NetDiskFile();
        netDiskFile.setFsId(baiduWangPanFile.getFsId());
        netDiskFile.setFileName(baiduWangPanFile.getFileName());
        netDiskFile.setExt(baiduWangPanFile.getExt());
        return netDiskFile;
    }

    public void fillBaiduWangPanMediaInfo(BaiduWangPanMedia baiduWangPanMedia){
        this.setDlink(baiduWangPanMedia.getDLink());
        this.setDuration(baiduWangPanMedia.getDuration());
        this.setThumb(baiduWangPanMedia.getThumbs().getUrl1());
    }

    /**
     * Takes only the link; subtitleFsId is set separately through setSubtitleFsId.
     */
    public void fillBaiduWangPanMediaInfoBySubtitle(BaiduWangPanMedia baiduWangPanMedia){
        this.setSubtitleDlink(baiduWangPanMedia.getDLink());
    }
}
