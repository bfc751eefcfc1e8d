/*
 * Presenter contract for loading a rank list of the given type.
 */
package com.welrivel.kids.module.main.presenter;

import com.welrivel.kids.base.presenter.IPresenter;

public interface IBoardPresenter extends IPresenter {

    void getRank(String rankType);
}
