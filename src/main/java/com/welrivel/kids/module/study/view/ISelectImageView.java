/*
 * Callbacks for picking flash-card images: search results, uploaded image URLs, and completion of
 * adding or updating a card.
 */
package com.welrivel.kids.module.study.view;

import com.welrivel.kids.base.view.IView;

import java.util.List;

public interface ISelectImageView extends IView {
    void searchImageForFlashCardSucc(List<String> imageUrls);

    void uploadSucc(List<String> imageUrls);

    void addFlashCardSucc();

    void updateFlashCardSucc();
}
