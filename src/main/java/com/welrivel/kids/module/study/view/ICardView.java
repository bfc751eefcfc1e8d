/*
 * Callbacks for a flash-card screen: study duration, card configuration with its review list,
 * review completion, and study-record start and end.
 */
package com.welrivel.kids.module.study.view;

import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.net.model.FlashCardConfig;
import com.welrivel.kids.net.model.StudyList;

public interface ICardView extends IView {
    void getStudyDurationSucc(int duration);

    void getFlashCardStudyListSucc(FlashCardConfig config, StudyList studyList);

    void reviewFlashCardSucc();

    void startRecordSucc(int studyRecordId);

    void endRecordSucc();
}
