/*
 * Gives dialog fragments the same presenter wiring as BaseActivity and sizes the dialog window
 * from the layout's own root params. onCreateView binds the layout, records the root's width and
 * whether it fills the screen, then builds the presenter and runs setView and initData. onStart
 * applies those recorded values to the window before the dialog shows. Most IView calls are passed
 * to the host activity, so progress, toasts, dialogs and permissions all live there.
 */
package com.welrivel.kids.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.base.view.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Dialog with the same hooks as BaseActivity: initInjector and onRestoreState in onCreate, then
 * presenter, setView and initData once the layout is bound. The window has no title and a
 * transparent background. A layout whose root is match_parent in both directions gets a full-screen
 * window without dim (it draws its own backdrop); otherwise the window takes the root's width and
 * wraps its height, centred, or at marginX/marginY from the top-left when alignAbsolute is set.
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding, P extends IPresenter> extends DialogFragment implements IView {

    /**
     * Bound in onCreateView, so it is still null during onCreate, initInjector and onRestoreState.
     */
    protected B mBinding;
    protected P mPresenter;

    /**
     * Read only in onStart, so they must be set before the dialog starts to take effect. marginX
     * and marginY are window offsets in pixels.
     */
    protected boolean alignAbsolute;
    protected int marginX, marginY;

    /**
     * Both are taken from the inflated root's params in onCreateView and applied to the window in
     * onStart.
     */
    private boolean mFullScreen;
    private int mWidth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is here. Theme 0 keeps
        // the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
        initInjector();
        // Unlike BaseActivity, these hooks run before the layout is bound, so they must not use
        // mBinding.
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A parent is given only so the root keeps the layout params its XML asks for.
        ViewGroup parent = container != null ? container : new FrameLayout(inflater.getContext());
        // attachToParent is false: the dialog attaches the view later, and the parent only
        // supplies layout params.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        // Read now: the dialog replaces the root's params when it takes the view.
        ViewGroup.LayoutParams rootParams = mBinding.getRoot().getLayoutParams();
        // A root without params falls back to WRAP_CONTENT width. For example, a 300dp root keeps
        // its pixel width, and match_parent by wrap_content gives a full-width window.
        mWidth = rootParams != null ? rootParams.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Both dimensions must be MATCH_PARENT; match_parent by wrap_content is not full-screen
        // and uses the mWidth branch.
        mFullScreen = rootParams != null
                && rootParams.width == ViewGroup.LayoutParams.MATCH_PARENT
                && rootParams.height == ViewGroup.LayoutParams.MATCH_PARENT;
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            ((BasePresenter) mPresenter).setView(this);
            mPresenter.create();
        }
        setView();
        initData();
        return mBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void onSaveState(Bundle outState);

    protected abstract void onRestoreState(Bundle savedInstanceState);

    protected P bindPresenter() {
        return null;
    }

    protected abstract void setView();

    protected abstract void initData();

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // getDialog is null when the fragment is embedded instead of shown as a dialog, and then
        // no window setup happens.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mFullScreen) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.setLayout(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // TOP|START gravity makes lp.x and lp.y offsets from the top-left corner. With the
            // default centre gravity they would count from the centre.
            if (alignAbsolute) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = marginX;
                lp.y = marginY;
                window.setAttributes(lp);
            }
        }
        // Window setup comes before super.onStart, which shows the dialog, so it appears already
        // sized and placed.
        super.onStart();
        if (mPresenter != null) mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.resume();
    }

    @Override
    public void onPause() {
        // Same order as BaseActivity: the presenter is told before super on the way down.
        if (mPresenter != null) mPresenter.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mPresenter != null) mPresenter.stop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        onSaveState(outState);
    }

    @Override
    public void onDestroy() {
        // Only the presenter is torn down here; the progress dialog belongs to the host activity,
        // which closes it in its own onDestroy.
        if (mPresenter != null) mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showProcessDialog(String text) {
        // Shown by the host activity, so it stays up after this dialog is dismissed until
        // hideProcessDialog is called.
        activity().showProcessDialog(text);
    }

    /**
     * Null-safe: does nothing once the dialog is detached.
     */
    @Override
    public void hideProcessDialog() {
        if (getActivity() != null) activity().hideProcessDialog();
    }

    @Override
    public void showToast(String msg) {
        activity().showToast(msg);
    }

    @Override
    public void showToast(int resId) {
        activity().showToast(resId);
    }

    @Override
    public void showLongToast(String msg) {
        activity().showLongToast(msg);
    }

    @Override
    public void showLongToast(int resId) {
        activity().showLongToast(resId);
    }

    @Override
    public void showMiddleToast(Integer iconResId, String msg) {
        activity().showMiddleToast(iconResId, msg);
    }

    /**
     * Closes this dialog; the activity stays.
     */
    @Override
    public void finishView() {
        // dismissAllowingStateLoss does not throw when called after the host has saved its state,
        // which plain dismiss does.
        dismissAllowingStateLoss();
    }

    @Override
    public BaseActivity activity() {
        // Requires a BaseActivity host. getActivity is null before attach and after detach.
        return (BaseActivity) getActivity();
    }

    @Override
    public void showDialog(String message) {
        activity().showDialog(message);
    }

    @Override
    public void showSelectDialog(String message, DialogInterface.OnClickListener onClickListener) {
        activity().showSelectDialog(message, onClickListener);
    }

    @Override
    public void showSelectDialog(String title, String message, String positiveBtn, DialogInterface.OnClickListener onPositiveClickListener) {
        activity().showSelectDialog(title, message, positiveBtn, onPositiveClickListener);
    }

    @Override
    public void showSelectDialog(String title, String message, String positiveBtn, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        activity().showSelectDialog(title, message, positiveBtn, onPositiveClickListener, onNegativeClickListener);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // The activity's instance is reused so the dialog and its host share one RxPermissions.
        return activity().getRxPermissions();
    }

    @Override
    public Observable<Boolean> requestPermission(String... permission) {
        return getRxPermissions().request(permission);
    }
}
