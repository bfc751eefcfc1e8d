/*
 * Presenter for the login screen. Each method sends one request through mApi and runs it through
 * shared RxUtils transformers for threading, error handling and an optional progress dialog. It
 * also binds the request to the destroy event, then reports success to the view. The view drives
 * the order: a successful login leads it to call getUserInfo, and getUserInfo stores the result
 * globally before telling the view.
 */
package com.welrivel.kids.module.login.presenter.impl;

import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.module.login.presenter.ILoginPresenter;
import com.welrivel.kids.module.login.view.ILoginView;
import com.welrivel.kids.net.request.LoginByPasswordArgs;
import com.welrivel.kids.net.request.LoginBySmsArgs;

public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginPresenter {

    @Override
    public void getCode(String phone) {
        // 获取短信验证码
        mApi.getCode(phone)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(code -> {
                    mView.getCodeSucc();
                }, error -> {
                    // This chain has no ignoreError step, so errors reach this handler. A
                    // NullPointerException is reported as success, and every other error goes to
                    // RxUtils.doOnError.
                    if (error instanceof NullPointerException) {
                        // 返回为空也算作成功
                        mView.getCodeSucc();
                    }
                    else {
                        RxUtils.doOnError(mView, error);
                    }
                });
    }

    @Override
    public void loginBySms(String phone, String code) {
        // 短信登录
        LoginBySmsArgs args = new LoginBySmsArgs();
        args.setPhone(phone);
        args.setCode(code);
        // Both login requests send the client type "PARENT" and platform type 0. Only the SMS
        // request also sets a fixed version string.
        args.setClientUserType("PARENT");
        args.setPlatformType(0);
        args.setVersion("1.2.0");
        mApi.loginBySms(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(login -> {
                    // The subscriber has no error handler, so failures are left to the
                    // transformers in the chain. On success the view stores the login and then
                    // requests user info.
                    mView.loginSucc(login);
                });
    }

    @Override
    public void loginByPassword(String phone, String password) {
        LoginByPasswordArgs args = new LoginByPasswordArgs();
        args.setPhone(phone);
        args.setPassword(password);
        args.setClientUserType("PARENT");
        args.setPlatformType(0);
        // Built the same way as the SMS login, except that no version is set.
        mApi.loginByPassword(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(login -> {
                    mView.loginSucc(login);
                });
    }

    @Override
    public void getUserInfo() {
        // 获取用户信息
        mApi.getUserInfo()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(userInfo -> {
                    // User info is stored globally before the view is told, so the main page
                    // opened from getUserInfoSucc and later SplashActivity checks find it present.
                    GlobalManager.getInstance().onUpdateUserInfo(userInfo);
                    mView.getUserInfoSucc();
                });
    }

    @Override
    public void getVersion() {
        // Unlike the other calls, this chain has no progress dialog, so the check triggered on
        // every LoginActivity resume runs without a visible dialog.
        mApi.getNowVersion(Constant.PLATFORM_TYPE_APAD)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(list -> {
                    mView.getVersionSucc(list);
                 });
    }
}
