/*
 * Builds file paths for the app's storage: a DCIM folder, the app's external files area, and
 * several subfolders of the internal cache dir. Each folder getter calls mkdirs on every call and
 * returns the path with a trailing slash, so callers can append a bare file name. Download-related
 * helpers map a resource URL to a file name inside the main or tmp folder. The size and delete
 * helpers treat main, tmp and subtitle as the resource group, and the image cache plus tmp as the
 * cache group. The cache getters require App.getContext() to be available.
 */
package com.welrivel.kids.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;

import com.welrivel.kids.App;

import java.io.File;

public class StorageUtil {

    /**
     * @comment 获取到在本app内的sdcard目录
     * @comment 像/storage/sdcard0/Android/data/packagename/files
     */
    public static File getFileInMyAppSdcard(Context context, String type) {
        // Passing null to getExternalFilesDir gives the app's top-level external files folder, and
        // type is only used as a child name. This method neither creates that child nor checks
        // that external storage is mounted.
        return new File(context.getExternalFilesDir(null), type);
    }

    //系统文件保存路径
    public static String getSystemImagePath() {
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath() + "/kids/";
        // The mkdirs result is ignored, so callers get the path string even when the folder could
        // not be created.
        new File(path).mkdirs();
        return path;
    }

    //资源 文件保存路径
    public static String getCacheMainDir() {
        // All cache getters below follow this pattern: join a subfolder name to the internal cache
        // dir taken from App.getContext(), then create it on demand.
        String path = App.getContext().getCacheDir().getAbsolutePath() + "/main/";
        new File(path).mkdirs();
        return path;
    }

    //真实的 字幕 文件保存路径
    public static String getCacheSubtitleDir() {
        String path = App.getContext().getCacheDir().getAbsolutePath() + "/subtitle/";
        new File(path).mkdirs();
        return path;
    }

    //临时 文件保存路径
    public static String getCacheTmpDir() {
        String path = App.getContext().getCacheDir().getAbsolutePath() + "/tmp/";
        new File(path).mkdirs();
        return path;
    }

    //阿里云 文件保存路径
    public static String getCacheAliYunDir() {
        String path = App.getContext().getCacheDir().getAbsolutePath() + "/aliyun/";
        new File(path).mkdirs();
        return path;
    }

    //图片缓存 文件保存路径
    public static String getCacheGlideDir() {
        String path = App.getContext().getCacheDir().getAbsolutePath() + "/image_manager_disk_cache/";
        new File(path).mkdirs();
        return path;
    }

    // 最后通知图库更新，显示到相册，传入图片路径
    public static void notifySystemPhotoAlbum(Context context, String path) {
        try {
            ContentValues values = new ContentValues(2);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, path);
            // Registers the path in the media store's image table with a fixed JPEG type, whatever
            // the file's real format. Any exception is only printed, so the caller never learns
            // whether the insert failed.
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getRecordTmpFile(Context context) {
        // The millisecond timestamp keeps names distinct only while two calls do not fall in the
        // same millisecond. The same holds for getAvatarTmpFile below.
        return new File(context.getExternalFilesDir("record_tmp"), System.currentTimeMillis() + ".m4a");
    }

    public static File getAvatarTmpFile(Context context) {
        return new File(context.getExternalFilesDir("avatar_tmp"), System.currentTimeMillis() + ".jpg");
    }

    public static void deleteResFile(String resUrl) {
        // Goes through getResFilePath, so the file removed is exactly the one the download path
        // points at. The delete result is ignored.
        String filePath = getResFilePath(resUrl);
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void deleteSubtitleFile(int resId) {
        String subtitleFilePath = getSubtitleFilePath(resId + "");
        File file = new File(subtitleFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public static String getResFilePath(String resUrl) {
        // The name is the text between the last slash and the last question mark, so the URL must
        // carry a query after its final slash or substring throws. For example,
        // .../clips/song.mp3?token=x gives song.mp3.
        String fileName = resUrl.substring(resUrl.lastIndexOf("/") + 1,
                resUrl.lastIndexOf("?"));
        return getCacheMainDir() + fileName;
    }

    public static String getSubtitleFilePath(String resId) {
        // Subtitle files are keyed by resource id, so id 42 maps to subtitle/42.json in the cache
        // dir, the same path deleteSubtitleFile removes.
        return getCacheSubtitleDir() + resId + ".json";
    }
    public static String getResFileTmpPath(String resUrl) {
        // Uses the same name rule as getResFilePath but points into the tmp folder, so a
        // download's temporary file and its final file share a name.
        String fileName = resUrl.substring(resUrl.lastIndexOf("/") + 1,
                resUrl.lastIndexOf("?"));
        return getCacheTmpDir() + fileName;
    }

    public static String getResDirSize() {
        File mainDir = new File(getCacheMainDir());
        File tmpDir = new File(getCacheTmpDir());
        File subtitleDir = new File(getCacheSubtitleDir());
        try {
            // Any exception while summing the three folders yields an empty string instead of a
            // size.
            long sizes = FileUtils.getFileSizes(mainDir) + FileUtils.getFileSizes(tmpDir) + FileUtils.getFileSizes(subtitleDir);
            return FileUtils.formatFileSize(sizes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void deleteResDirFiles() {
        File mainDir = new File(getCacheMainDir());
        File tmpDir = new File(getCacheTmpDir());
        File subtitleDir = new File(getCacheSubtitleDir());
        try {
            FileUtils.deleteFiles(mainDir);
            FileUtils.deleteFiles(tmpDir);
            FileUtils.deleteFiles(subtitleDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The tmp folder is counted here and in getResDirSize, so the two totals overlap, and clearing
     * either group empties tmp.
     */
    public static String getCacheDirSize() {
        File glideDir = new File(getCacheGlideDir());
        File tmpDir = new File(getCacheTmpDir());
        try {
            long sizes = FileUtils.getFileSizes(glideDir) + FileUtils.getFileSizes(tmpDir);
            return FileUtils.formatFileSize(sizes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void deleteCacheDirFiles() {
        File glideDir = new File(getCacheGlideDir());
        File tmpDir = new File(getCacheTmpDir());
        try {
            FileUtils.deleteFiles(glideDir);
            FileUtils.deleteFiles(tmpDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
