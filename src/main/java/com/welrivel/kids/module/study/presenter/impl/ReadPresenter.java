/*
 * Sends picture-book study and word-lookup requests through mApi and reports results to IReadView.
 * A reading session starts a record either by local content id or by net-disk file name. Each
 * start makes a fresh session number. endRecord closes a record by id and sends the playback
 * position. Word lookups show a progress dialog while record calls do not, and every subscription
 * ends with the view via bindToDestroyEvent.
 */
package com.welrivel.kids.module.study.presenter.impl;

import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.KidsUtils;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.module.study.presenter.IReadPresenter;
import com.welrivel.kids.module.study.view.IReadView;
import com.welrivel.kids.net.request.EndRecordArgs;
import com.welrivel.kids.net.request.StartRecordArgs;

public class ReadPresenter extends BasePresenter<IReadView> implements IReadPresenter {

    @Override
    public void startRecord(int id) {
        StartRecordArgs args = new StartRecordArgs();
        // Local books are sent by content id, while startRecordByBaidu sends a file name under its
        // own content type.
        args.setResourceContentType(Constant.CONTENT_TYPE_PICTURE_BOOK);
        args.setResourceContentId(id);
        // A new session number is made on every call, so each start opens its own session.
        args.setStudySessionNo(KidsUtils.createStudySessionNo(false));
        mApi.startRecord(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(record -> mView.startRecordSucc(record.getId()));
    }

    @Override
    public void startRecordByBaidu(String fileName) {
        StartRecordArgs args = new StartRecordArgs();
        args.setResourceContentType(Constant.CONTENT_TYPE_BAIDU_PICTURE_BOOK);
        args.setFileName(fileName);
        args.setStudySessionNo(KidsUtils.createStudySessionNo(false));
        mApi.startRecord(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(record -> mView.startRecordSucc(record.getId()));
    }

    @Override
    public void endRecord(int id, int currentFrameTime) {
        EndRecordArgs args = new EndRecordArgs();
        args.setId(id);
        // The position goes with the closing request, so the server receives where reading
        // stopped.
        args.setCurrentFrameTime(currentFrameTime);
        mApi.endRecord(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(record -> mView.endRecordSucc());
    }

    @Override
    public void getFlashCardByWord(String word) {
        // A progress dialog shows during the lookup, and the result goes straight to
        // getFlashCardByWordSucc.
        mApi.getFlashCardByWord(word)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(flashCard -> mView.getFlashCardByWordSucc(flashCard));
    }

    @Override
    public void isWordTranslatable(String word) {
        // The server's answer is passed as is to isWordTranslatableSucc.
        mApi.isWordTranslatable(word)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(isTranslatable -> {
                    mView.isWordTranslatableSucc(isTranslatable);
                });
    }
}
