/*
 * Gives the settings screen the same version and logout calls as the main presenter. Here the
 * version request also shows a progress dialog, and both calls report success to the view.
 */
package com.welrivel.kids.module.main.presenter.impl;

import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.module.main.presenter.ISettingPresenter;
import com.welrivel.kids.module.main.view.ISettingView;

public class SettingPresenter extends BasePresenter<ISettingView> implements ISettingPresenter {

    @Override
    public void getVersion() {
        // The version is requested for the PLATFORM_TYPE_APAD platform constant.
        mApi.getNowVersion(Constant.PLATFORM_TYPE_APAD)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.showProgressDialog(mView))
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
                    // Logout errors of type NullPointerException are still reported as a
                    // successful logout; other errors are passed to RxUtils.doOnError with the
                    // view.
                    if (t instanceof NullPointerException)
                    {
                        mView.logoutSucc();
                    }else
                    {
                        RxUtils.doOnError(mView, t);
                    }
                });
    }
}
