/*
 * Presenter contract for settings: fetching the current version and logging out.
 */
package com.welrivel.kids.module.main.presenter;

import com.welrivel.kids.base.presenter.IPresenter;

public interface ISettingPresenter extends IPresenter {

    void getVersion();

    void logout();
}
