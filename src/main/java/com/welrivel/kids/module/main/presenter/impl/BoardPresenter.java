/*
 * Requests the study rank list for the given type, always with the audio content type, and hands
 * the result to the view's getRankSucc.
 */
package com.welrivel.kids.module.main.presenter.impl;

import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.module.main.presenter.IBoardPresenter;
import com.welrivel.kids.module.main.view.IBoardView;

public class BoardPresenter extends BasePresenter<IBoardView> implements IBoardPresenter {

    @Override
    public void getRank(String rankType) {
        // Only a success handler is subscribed; errors are routed through RxUtils.ignoreError with
        // the view.
        mApi.getStudyRankList(rankType, Constant.CONTENT_TYPE_AUDIO)
            .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(list -> mView.getRankSucc(list));
    }
}
