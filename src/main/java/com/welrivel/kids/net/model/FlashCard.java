package com.welrivel.kids.net.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 记忆卡. An id of 0 or less means no card (byWord answers {} when the word has none).
 */
public class FlashCard implements Serializable {

    private int id;
    private String word;
    private String cnDescription;
    private String enDescription;
    private String ttsUrl;
    private List<String> images;

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getCnDescription() {
        return cnDescription;
    }

    public String getEnDescription() {
        return enDescription;
    }

    public String getTtsUrl() {
        return ttsUrl;
    }

    /**
     * Never null: callers call size() on it directly.
     */
    public List<String> getImages() {
        if (images == null) {
            images = new ArrayList<>();
        }
        return images;
    }
}
