/*
 * Presenter contract for the main screen: version check, logout and user info.
 */
package com.welrivel.kids.module.main.presenter;

import com.welrivel.kids.base.presenter.IPresenter;

public interface IMainPresenter extends IPresenter {

    void getVersion();

    void logout();

    void getUserInfo();
}
