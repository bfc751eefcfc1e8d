package com.welrivel.kids.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class KidsUtils {

    private static final Pattern CJK_PATTERN = Pattern.compile("[\\u3000-\\u303f\\u3400-\\u4dbf\\u4e00-\\u9fff\\uf900-\\ufaff\\uff00-\\uffef]");
    private static final Pattern WORD_PATTERN = Pattern.compile("[A-Za-z]+(['-][A-Za-z]+)*");

    private static final String[] VIDEO_EXTS = {"mp4", "avi", "mkv", "mov", "flv", "3gp", "wmv", "rmvb", "rm", "mpg", "mpeg", "m4v", "ts", "webm"};
    private static final String[] AUDIO_EXTS = {"mp3", "wav", "aac", "m4a", "flac", "ogg", "wma", "amr", "ape"};
    private static final String[] BOOK_EXTS = {"pdf", "gif", "jpg", "jpeg", "png", "bmp", "webp"};
    private static final String[] TXT_EXTS = {"txt"};

    /**
     * 13812345678 -> 138****5678
     */
    public static String getStarPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 新的学习会话编号. true for a flash-card session (one per card screen, also used to query the
     * study duration), false for a single study record.
     */
    public static String createStudySessionNo(boolean isFlashCard) {
        String prefix = isFlashCard ? "CARD-" : "STUDY-";
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 英文字幕: the lines without Chinese characters, trimmed, empty lines dropped, joined by "\n".
     * "" when no line is left.
     */
    public static String getEngSubtitle(String subtitle) {
        if (TextUtils.isEmpty(subtitle)) {
            return "";
        }
        List<String> lines = new ArrayList<>();
        for (String line : subtitle.split("\\r?\\n|\\r")) {
            String text = line.trim();
            if (text.length() == 0 || CJK_PATTERN.matcher(text).find()) {
                continue;
            }
            lines.add(text);
        }
        return TextUtils.join("\n", lines);
    }

    /**
     * One English word: letters, with ' or - allowed between letters ("don't", "ice-cream").
     */
    public static boolean isWord(String word) {
        return word != null && WORD_PATTERN.matcher(word).matches();
    }

    public static boolean isVideo(String ext) {
        return matchExt(ext, VIDEO_EXTS);
    }

    public static boolean isAudio(String ext) {
        return matchExt(ext, AUDIO_EXTS);
    }

    /**
     * 绘本: pdf, gif or a picture.
     */
    public static boolean isBook(String ext) {
        return matchExt(ext, BOOK_EXTS);
    }

    /**
     * 字幕文件
     */
    public static boolean isTxt(String ext) {
        return matchExt(ext, TXT_EXTS);
    }

    private static boolean matchExt(String ext, String[] exts) {
        if (ext == null) {
            return false;
        }
        String lower = ext.toLowerCase(Locale.US);
        for (String e : exts) {
            if (e.equals(lower)) {
                return true;
            }
        }
        return false;
    }
}
