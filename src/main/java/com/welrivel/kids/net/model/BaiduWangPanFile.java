/*
 * Models one entry of a net-disk file listing. Gson maps fs_id and server_filename through the
 * annotations, and isdir by its field name. splitServerFileName derives fileName and ext from
 * serverFilename, so it must run after the name is set and before those two are read.
 * createPreDirFile builds a synthetic entry for stepping back up a folder.
 */
package com.welrivel.kids.net.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaiduWangPanFile implements Serializable {

    @SerializedName("fs_id")
    private String fsId;
    @SerializedName("server_filename")
    private String serverFilename;
    private int isdir;

    private String fileName;
    private String ext;

    private boolean isPreDir; // 默认为false


    public String getFsId() {
        return fsId;
    }

    public void setFsId(String fsId) {
        this.fsId = fsId;
    }

    public String getServerFilename() {
        return serverFilename;
    }

    public void setServerFilename(String serverFilename) {
        this.serverFilename = serverFilename;
    }

    public int getIsdir() {
        return isdir;
    }

    public void setIsdir(int isdir) {
        this.isdir = isdir;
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

    public boolean isPreDir() {
        return isPreDir;
    }

    public void setPreDir(boolean preDir) {
        isPreDir = preDir;
    }

    /**
     * Splits at the last dot: "lesson1.mp4" has its dot at index 7, giving name "lesson1" and ext
     * "mp4", and "a.b.c" gives "a.b" and "c". A name with no dot, a leading dot only (".srt") or a
     * trailing dot ("x.") sets both to empty strings. serverFilename must be set first.
     */
    public void splitServerFileName(){
        Log.e("kke","splitServerFileName serverFilename = " + serverFilename);
        int lastDotIndex = serverFilename.lastIndexOf(".");
        if(lastDotIndex > 0 && (lastDotIndex+1) < serverFilename.length()){
            this.fileName = serverFilename.substring(0, lastDotIndex);
            this.ext = serverFilename.substring(lastDotIndex+1);
        } else {
            this.fileName = "";
            this.ext = "";
        }
    }

    /**
     * Sets isPreDir and a label meaning "back to previous level"; fsId stays null and isdir stays
     * 0.
     */
    public static BaiduWangPanFile createPreDirFile() {
        BaiduWangPanFile file = new BaiduWangPanFile();
        file.setPreDir(true);
        file.setServerFilename("返回上一级");
        return file;
    }

    @Override
    public String toString() {
        return "BaiduWangPanFile{" +
                "fsId='" + fsId + '\'' +
                ", serverFilename='" + serverFilename + '\'' +
                ", isdir=" + isdir +
                ", fileName='" + fileName + '\'' +
                ", ext='" + ext + '\'' +
                ", isPreDir=" + isPreDir +
                '}';
    }
}
