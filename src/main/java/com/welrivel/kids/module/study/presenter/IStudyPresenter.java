/*
 * Declares the study screen's requests: media info and subtitles for net-disk files, training
 * lists by content type, opening and closing study records, word lookup and translation, and
 * subtitles by id.
 */
package com.welrivel.kids.module.study.presenter;

import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.net.model.NetDiskFile;

import java.util.List;

public interface IStudyPresenter extends IPresenter {

    void getMediaInfos(List<NetDiskFile> list);

    void getNetDiskSubtitle(NetDiskFile item);

    void getTrainingList(String contentType);

    //开始记录
    void startRecord(String resourceContentType, int resourceContentId);

    //网盘音频开始记录
    void startRecordByBaidu(String resourceContentType, String fileName);

    //结束记录
    void endRecord(int id, int currentFrameTime);

    void getFlashCardByWord(String word);

    //判断单词是否可以被翻译
    void isWordTranslatable(String word);

    void translate(String text);

    void getSubtitle(int id);
}
