/*
 * Callbacks that StudyPresenter invokes, one for each request it completes. Each ...Succ method
 * receives the parsed response, or no argument when the call only signals completion, such as a
 * subtitle saved locally.
 */
package com.welrivel.kids.module.study.view;

import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.net.model.BaiduWangPanMedia;
import com.welrivel.kids.net.model.FlashCard;
import com.welrivel.kids.net.model.Training;

import java.util.List;

public interface IStudyView extends IView {
    void getTrainingListSucc(List<Training> trainingList);

    void getSubtitleSucc();

    void translateSucc(FlashCard flashCard);

    void getFlashCardByWordSucc(FlashCard flashCard);

    void isWordTranslatableSucc(boolean translatable);

    void startRecordSucc(int studyRecordId);

    void endRecordSucc();

    void getMediaInfosSucc(List<BaiduWangPanMedia> mediaList);
}
