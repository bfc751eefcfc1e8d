/*
 * Actions the login screen can ask for: fetch versions, request an SMS code, log in by SMS or
 * password, and load user info.
 */
package com.welrivel.kids.module.login.presenter;

import com.welrivel.kids.base.presenter.IPresenter;

public interface ILoginPresenter extends IPresenter {

    void getVersion();
    void getCode(String phone);
    void loginBySms(String phone, String code);
    void loginByPassword(String phone, String password);
    void getUserInfo();
}
