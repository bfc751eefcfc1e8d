/*
 * Carries a list of FlashCard entries and two daily counters, flashcardReadToday and
 * flashcardToday. flashcards stays null until set, and nothing checks the counters against each
 * other or against the list size.
 */
package com.welrivel.kids.net.model;

import java.io.Serializable;
import java.util.List;

public class StudyList implements Serializable {
    private List<FlashCard> flashcards;
    private int flashcardReadToday;
    private int flashcardToday;

    public List<FlashCard> getFlashcards() {
        return flashcards;
    }

    public void setFlashcards(List<FlashCard> flashcards) {
        this.flashcards = flashcards;
    }

    public int getFlashcardReadToday() {
        return flashcardReadToday;
    }

    public void setFlashcardReadToday(int flashcardReadToday) {
        this.flashcardReadToday = flashcardReadToday;
    }

    public int getFlashcardToday() {
        return flashcardToday;
    }

    public void setFlashcardToday(int flashcardToday) {
        this.flashcardToday = flashcardToday;
    }
}
