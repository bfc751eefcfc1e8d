/*
 * Declares flash-card image requests: searching images for a word, uploading local files, and
 * creating or updating a card with image URLs.
 */
package com.welrivel.kids.module.study.presenter;

import com.welrivel.kids.base.presenter.IPresenter;

import java.util.List;

public interface ISelectImagePresenter extends IPresenter {
    void searchImageForFlashCard(String word);

    void upload(String keyword, List<String> paths);

    void addFlashCard(String word, List<String> imagesUrl);

    void updateFlashCard(int id, List<String> imagesUrl, boolean reset, String word);
}
