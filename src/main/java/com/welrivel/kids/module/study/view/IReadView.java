/*
 * Callbacks for a reading screen: card lookup by word, the translatability check, and study-record
 * start with its id and end.
 */
package com.welrivel.kids.module.study.view;

import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.net.model.FlashCard;

public interface IReadView extends IView {
    void getFlashCardByWordSucc(FlashCard flashCard);

    void isWordTranslatableSucc(boolean translatable);

    void startRecordSucc(int studyRecordId);

    void endRecordSucc();
}
