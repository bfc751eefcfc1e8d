package com.welrivel.kids.module.study.presenter;

import com.welrivel.kids.base.presenter.IPresenter;

/**
 * Declares picture-book reading requests: starting or ending a study record, and looking up or
 * checking a word.
 */
public interface IReadPresenter extends IPresenter {

    //本地绘本开始记录
    void startRecord(int id);

    //百度绘本开始记录
    void startRecordByBaidu(String fileName);

    void endRecord(int id, int currentFrameTime);

    void getFlashCardByWord(String word);

    void isWordTranslatable(String word);
}
