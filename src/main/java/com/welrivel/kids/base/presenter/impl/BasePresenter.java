/*
 * Base presenter that holds its screen and turns lifecycle callbacks into a stream of
 * PresenterEvent values, so Rx chains built in subclasses can be cut off at a chosen event. The
 * owning screen calls create through destroy, and each call pushes one event into a
 * BehaviorSubject. The transformers from bindUntilEvent, bindToLifecycle and bindToDestroyEvent
 * all read that same subject. destroy also unregisters the presenter from RxBus if it was
 * registered.
 */
package com.welrivel.kids.base.presenter.impl;

import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.base.BaseBottomDialogFragment;
import com.welrivel.kids.base.BaseDialogFragment;
import com.welrivel.kids.base.BaseFragment;
import com.welrivel.kids.base.lifecycle.PresenterEvent;
import com.welrivel.kids.base.lifecycle.PresenterLifecycle;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.common.util.RxBus;
import com.welrivel.kids.net.Api;
import com.welrivel.kids.net.ApiClient;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class BasePresenter<V extends IView> implements IPresenter, LifecycleProvider<PresenterEvent> {

    protected V mView;
    /**
     * BehaviorSubject keeps the last emitted event, so a chain bound after resume still sees
     * RESUME as the current state.
     */
    private final BehaviorSubject<PresenterEvent> mLifecycleSubject = BehaviorSubject.create();
    protected final Api mApi = ApiClient.getApi();

    public BasePresenter() {
    }

    /**
     * Throws at once for a null view or one outside the four base screen types, so wrong wiring
     * fails when the presenter is attached.
     */
    public void setView(V iView) {
        mView = iView;
        if (mView == null) {
            throw new RuntimeException("mView cant be null");
        }
        if (!(mView instanceof BaseActivity)
                && !(mView instanceof BaseFragment)
                && !(mView instanceof BaseDialogFragment)
                && !(mView instanceof BaseBottomDialogFragment)) {
            throw new RuntimeException("mView must be extends BaseActivity or BaseFragment or BaseDialogFragment");
        }
    }

    @Override
    public void create() {
        mLifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    @Override
    public void start() {
        mLifecycleSubject.onNext(PresenterEvent.START);
    }

    @Override
    public void resume() {
        mLifecycleSubject.onNext(PresenterEvent.RESUME);
    }

    @Override
    public void pause() {
        mLifecycleSubject.onNext(PresenterEvent.PAUSE);
    }

    @Override
    public void stop() {
        mLifecycleSubject.onNext(PresenterEvent.STOP);
    }

    @Override
    public void destroy() {
        mLifecycleSubject.onNext(PresenterEvent.DESTROY);
        // Checking first lets presenters that never registered on the bus pass through destroy.
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }
    }

    @Override
    public final Observable<PresenterEvent> lifecycle() {
        // hide exposes the events read-only, so callers cannot push events of their own.
        return mLifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // PresenterLifecycle.INSTANCE is the function RxLifecycle uses to choose, from the latest
        // event, the event that ends the bound chain.
        return RxLifecycle.bind(mLifecycleSubject,  PresenterLifecycle.INSTANCE);
    }

    /**
     * Shortcut for the common case: the bound stream ends when DESTROY is emitted.
     */
    public final <T> LifecycleTransformer<T> bindToDestroyEvent() {
        return bindUntilEvent(PresenterEvent.DESTROY);
    }
}
