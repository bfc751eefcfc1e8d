/*
 * Sends the flash-card screen's network calls through mApi and reports results to the ICardView.
 * Each call goes through the same RxUtils chain: schedulers, error handling, sometimes a progress
 * dialog, then bindToDestroyEvent so the subscription ends with the view's lifecycle.
 * getFlashCardStudyList needs both the config and the study list before it reports. startRecord
 * passes the server's record id to the view, and endRecord closes a record by id.
 */
package com.welrivel.kids.module.study.presenter.impl;

import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.module.study.presenter.ICardPresenter;
import com.welrivel.kids.module.study.view.ICardView;
import com.welrivel.kids.net.model.FlashCardConfig;
import com.welrivel.kids.net.model.StudyList;
import com.welrivel.kids.net.request.EndRecordArgs;
import com.welrivel.kids.net.request.ReviewFlashCardArgs;
import com.welrivel.kids.net.request.StartRecordArgs;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.Map;

public class CardPresenter extends BasePresenter<ICardView> implements ICardPresenter {

    @Override
    public void getFlashCardStudyList() {
        // zip waits for both requests and emits once with the pair. If either request fails, the
        // combined stream fails at the ignoreError stage and the view gets no list.
        Observable.zip(mApi.getFlashCardConfig(), mApi.getFlashCardStudyList(),
                new BiFunction<FlashCardConfig, StudyList, Object>() {
                    @Override
                    public Object apply(FlashCardConfig cardConfig, StudyList studyList) throws Exception {
                        // The pair is packed under the keys config and studyList, and the
                        // subscriber reads it back by the same keys, so renaming one side leaves
                        // the casts with nulls.
                        Map<String, Object> result = new HashMap<>();
                        result.put("config", cardConfig);
                        result.put("studyList", studyList);
                        return result;
                    }
                }).compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView, ""))
                .compose(this.bindToDestroyEvent())
                .subscribe(o -> {
                    Map<String, Object> data = (HashMap<String, Object>) o;
                    FlashCardConfig config = (FlashCardConfig) data.get("config");
                    StudyList studyList = (StudyList) data.get("studyList");
                    mView.getFlashCardStudyListSucc(config, studyList);
                });
    }

    @Override
    public void reviewFlashCard(int id, String reviewResult) {
        ReviewFlashCardArgs args = new ReviewFlashCardArgs();
        args.setId(id);
        args.setReviewResult(reviewResult);
        // There is no ignoreError stage here, so errors reach the second subscribe callback.
        mApi.reviewFlashCard(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.showProgressDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(r -> {
                    mView.reviewFlashCardSucc();
                }, throwable -> {
                    // RxJava 2 signals a null item as a NullPointerException, so that error is
                    // reported as a successful review; every other error goes to
                    // RxUtils.doOnError.
                    if (throwable instanceof NullPointerException) {
                        mView.reviewFlashCardSucc();
                    } else {
                        RxUtils.doOnError(mView, throwable);
                    }
                });
    }

    @Override
    public void startRecord(int id, String studySessionNo) {
        StartRecordArgs args = new StartRecordArgs();
        // The record type is always the flash-card type, and the caller supplies the session
        // number, which getStudyDuration also takes.
        args.setResourceContentType(Constant.CONTENT_TYPE_FLASH_CARD);
        args.setResourceContentId(id);
        args.setStudySessionNo(studySessionNo);
        mApi.startRecord(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(record -> mView.startRecordSucc(record.getId()));
    }

    @Override
    public void endRecord(int id) {
        EndRecordArgs args = new EndRecordArgs();
        args.setId(id);
        // The record is closed by id alone; unlike ReadPresenter, no playback position is sent.
        mApi.endRecord(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(record -> mView.endRecordSucc());
    }

    @Override
    public void getStudyDuration(String studySessionNo) {
        // This call shows no progress dialog, so it runs without a dialog on screen.
        mApi.getStudyDuration(studySessionNo)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(integer -> mView.getStudyDurationSucc(integer));
    }
}
