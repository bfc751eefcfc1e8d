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

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getCnDescription() {
        return cnDescription;
    }

    public void setCnDescription(String cnDescription) {
        this.cnDescription = cnDescription;
    }

    public String getEnDescription() {
        return enDescription;
    }

    public void setEnDescription(String enDescription) {
        this.enDescription = enDescription;
    }

    public String getTtsUrl() {
        return ttsUrl;
    }

    public void setTtsUrl(String ttsUrl) {
        this.ttsUrl = ttsUrl;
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

    public void setImages(List<String> images) {
        this.images = images;
    }
}
