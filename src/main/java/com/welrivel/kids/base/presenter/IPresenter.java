package com.welrivel.kids.base.presenter;

/**
 * Lifecycle calls forwarded by the view (activity or dialog) to its presenter.
 */
public interface IPresenter {

    void create();

    void start();

    void resume();

    void pause();

    void stop();

    void destroy();
}
