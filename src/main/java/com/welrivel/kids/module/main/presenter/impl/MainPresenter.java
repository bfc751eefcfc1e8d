/*
 * Drives the main screen's three server calls through the same Rx chain of scheduler switching and
 * binding to the destroy event, and reports success to the view. Only logout shows a progress
 * dialog and handles its own errors.
 */
package com.welrivel.kids.module.main.presenter.impl;

import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.module.main.presenter.IMainPresenter;
import com.welrivel.kids.module.main.view.IMainView;

public class MainPresenter extends BasePresenter<IMainView> implements IMainPresenter {

    @Override
    public void getVersion() {
        mApi.getNowVersion(Constant.PLATFORM_TYPE_APAD)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(list -> mView.getVersionSucc(list));
    }

    @Override
    public void logout() {
        mApi.logout()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(v -> mView.logoutSucc(), t -> {
                    // A NullPointerException reaching the error handler still counts as a finished
                    // logout, so the view is told logoutSucc; any other failure goes to
                    // RxUtils.doOnError.
                    if (t instanceof NullPointerException)
                    {
                        mView.logoutSucc();
                    }else
                    {
                        RxUtils.doOnError(mView, t);
                    }
                });
    }

    @Override
    public void getUserInfo() {
        mApi.getUserInfo()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(info -> {
                    // User info is stored in GlobalManager before the view is notified, so
                    // getUserInfoSucc can read the fresh values.
                    GlobalManager.getInstance().onUpdateUserInfo(info);
                    mView.getUserInfoSucc();
                });
    }
}
