/*
 * Measures, formats, deletes, reads and saves files. The size and delete helpers walk folders
 * depth-first by recursion. Reading and saving stream through an 8 KB buffer, and both report
 * failure as "" or false instead of throwing.
 */
package com.welrivel.kids.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

public class FileUtils {

    /**
     * Total size in bytes of a file, or of every file under a folder; 0 when it does not exist.
     */
    public static long getFileSizes(File f) throws Exception {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable folder or on an I/O error; that folder then
        // counts as empty.
        File[] files = f.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFileSizes(file);
            }
        }
        return size;
    }

    /**
     * 0 -> "0B", 1536 -> "1.50KB", 5242880 -> "5.00MB"
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            // 1024 * 1024 * 1024 is 1073741824, which still fits in an int, so this threshold does
            // not overflow before it is compared with the long size.
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }

    /**
     * Deletes everything under a folder (the folder itself stays), or the file itself.
     */
    public static void deleteFiles(File f) {
        if (f == null || !f.exists()) {
            return;
        }
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Children are emptied first because File.delete fails on a folder that still
                    // has contents; the next line then removes the emptied child.
                    deleteFiles(file);
                    file.delete();
                }
            }
        } else {
            f.delete();
        }
    }

    /**
     * The file's text (UTF-8); "" when it is missing or cannot be read.
     */
    public static String readFileContent(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream is = new FileInputStream(file)) {
            // The whole file is held in memory before decoding, so this suits small text files
            // only.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // Decoding once at the end keeps a multibyte UTF-8 character intact even when it is
            // split across two buffer reads.
            return new String(bos.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes the downloaded body to path (replacing any old file); false when writing fails.
     */
    public static boolean writeDownloadFileToLocal(ResponseBody body, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            // The mkdirs result is not checked; if the folder cannot be made, FileOutputStream
            // throws and the method returns false.
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file, and try-with-resources closes both streams
        // even when a read or write fails.
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
