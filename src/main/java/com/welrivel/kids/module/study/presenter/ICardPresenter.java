/*
 * Declares the flash-card screen's requests: loading the study list, submitting a review result,
 * opening and closing a study record, and reading a session's study duration.
 */
package com.welrivel.kids.module.study.presenter;

import com.welrivel.kids.base.presenter.IPresenter;

public interface ICardPresenter extends IPresenter {
    //获取单词卡片
    void getFlashCardStudyList();

    //回顾单词卡
    void reviewFlashCard(int id, String reviewResult);

    //开始记录
    void startRecord(int resourceContentId, String studySessionNo);

    //结束记录
    void endRecord(int id);

    //获取单词卡学习时长
    void getStudyDuration(String studySessionNo);
}
