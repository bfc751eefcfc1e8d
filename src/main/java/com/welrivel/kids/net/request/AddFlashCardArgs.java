/*
 * Request body for adding a flash card: the word and its image urls, set but never read here.
 */
package com.welrivel.kids.net.request;

import java.util.List;

public class AddFlashCardArgs {

    private String word;
    private List<String> imagesUrl;

    public void setWord(String word) {
        this.word = word;
    }

    public void setImagesUrl(List<String> imagesUrl) {
        this.imagesUrl = imagesUrl;
    }
}
