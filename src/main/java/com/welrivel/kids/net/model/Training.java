/*
 * Describes a training entry: its content type, cover, resume position, whether it is being
 * studied, its file count and the user resource file it points to. Only currentFrameTime has a
 * setter. The nested file class also tells a folder from a file and strips the extension from its
 * name.
 */
package com.welrivel.kids.net.model;

import java.io.Serializable;

/**
 * 训练列表项. Passed in Bundles (ReadActivity's list), hence Serializable, nested file included.
 */
public class Training implements Serializable {

    private int id;
    private String contentType; // VIDEO, AUDIO, PICTURE_BOOK
    private String coverOssPath;
    private int currentFrameTime; // 音视频为秒数, 绘本为页码
    private boolean watching; // 是否正在学习
    private int fileCount;
    private ClientUserResourceFile clientUserResourceFile;

    public int getId() {
        return id;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCoverOssPath() {
        return coverOssPath;
    }

    public int getCurrentFrameTime() {
        return currentFrameTime;
    }

    /**
     * As the only setter, this makes the resume position the one value that changes after the
     * object is read.
     */
    public void setCurrentFrameTime(int currentFrameTime) {
        this.currentFrameTime = currentFrameTime;
    }

    public boolean isWatching() {
        return watching;
    }

    public int getFileCount() {
        return fileCount;
    }

    public ClientUserResourceFile getClientUserResourceFile() {
        return clientUserResourceFile;
    }

    /**
     * 用户资源文件 (or folder, when dir is true).
     */
    public static class ClientUserResourceFile implements Serializable {

        private int id;
        private String fileName;
        private String fileExt;
        private String ossPath; // 播放/下载地址
        private int duration; // 秒
        private String treeCode;
        private boolean dir;

        public int getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileExt() {
            return fileExt;
        }

        public String getOssPath() {
            return ossPath;
        }

        public int getDuration() {
            return duration;
        }

        public String getTreeCode() {
            return treeCode;
        }

        public boolean isDir() {
            return dir;
        }

        /**
         * Always the opposite of isDir.
         */
        public boolean isFile() {
            return !dir;
        }

        /**
         * "book.pdf" gives "book"; a name without a dot is returned whole.
         */
        public String getFileNameWithoutExt() {
            // A null name gives null instead of throwing.
            if (fileName == null) {
                return null;
            }
            // Uses index > 0, not >= 0, so a leading-dot name like ".hidden" keeps its dot and
            // comes back whole. "a.b.c" gives "a.b" because the last dot counts.
            int index = fileName.lastIndexOf(".");
            return index > 0 ? fileName.substring(0, index) : fileName;
        }
    }
}
