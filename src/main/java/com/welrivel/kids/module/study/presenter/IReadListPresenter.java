/*
 * Declares the request that loads the training list under a parent tree code.
 */
package com.welrivel.kids.module.study.presenter;

import com.welrivel.kids.base.presenter.IPresenter;

public interface IReadListPresenter extends IPresenter {
    void getTrainingList(String parentTreeCode);
}
