package com.welrivel.kids.net.request;

public class ReviewFlashCardArgs {

    private int id;
    private String reviewResult; // EASY, NORMAL, DIFFICULT

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }
}
