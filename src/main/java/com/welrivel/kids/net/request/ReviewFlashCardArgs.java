/*
 * Reports how a flash card review went, using the card id and one of three result names.
 */
package com.welrivel.kids.net.request;

public class ReviewFlashCardArgs {

    private int id;
    private String reviewResult; // EASY, NORMAL, DIFFICULT

    public void setId(int id) {
        this.id = id;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }
}
