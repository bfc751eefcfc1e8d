/*
 * Loads the picture-book training list for a parent tree code and passes it to IReadListView.
 */
package com.welrivel.kids.module.study.presenter.impl;

import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.module.study.presenter.IReadListPresenter;
import com.welrivel.kids.module.study.view.IReadListView;
import com.welrivel.kids.net.request.GetTrainingListArgs;

public class ReadListPresenter extends BasePresenter<IReadListView> implements IReadListPresenter {

    @Override
    public void getTrainingList(String parentTreeCode) {
        GetTrainingListArgs args = new GetTrainingListArgs();
        // The content type is always the picture-book type, so this presenter lists no other kind
        // of training.
        args.setContentType(Constant.CONTENT_TYPE_PICTURE_BOOK);
        args.setParentTreeCode(parentTreeCode);
        mApi.getTrainingList(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(trainingList -> mView.getTrainingListSucc(trainingList, parentTreeCode));
    }
}
