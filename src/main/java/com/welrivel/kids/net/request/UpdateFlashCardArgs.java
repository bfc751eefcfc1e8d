/*
 * Changes an existing flash card by id with a new word, image urls and a flag to reset its review
 * progress, which stays false unless set.
 */
package com.welrivel.kids.net.request;

import java.util.List;

public class UpdateFlashCardArgs {

    private int id;
    private List<String> imagesUrl;
    private boolean reset; // 重置复习进度
    private String word;

    public void setId(int id) {
        this.id = id;
    }

    public void setImagesUrl(List<String> imagesUrl) {
        this.imagesUrl = imagesUrl;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
