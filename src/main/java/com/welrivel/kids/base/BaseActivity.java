/*
 * Base for the app's data-bound screens. It holds the binding and an optional presenter, and
 * passes each Android lifecycle step on to that presenter so presenter code runs in step with the
 * screen. It also carries out the shared view contract that presenters call through IView:
 * progress dialog, toasts, alert and choice dialogs, and runtime permissions. BaseDialogFragment
 * sends its own copies of these calls here through activity(). Subclasses fill in the abstract
 * hooks.
 */
package com.welrivel.kids.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.Toast;

import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.common.util.RxBus;
import com.welrivel.kids.common.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

/**
 * Binds the layout, makes the presenter and forwards the lifecycle to it. Order in onCreate:
 * initInjector, onRestoreState (when there is saved state), presenter create, setView, initData.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends IPresenter> extends RxAppCompatActivity implements IView {

    /**
     * Set at the start of onCreate, before any subclass hook runs, so initInjector,
     * onRestoreState, setView and initData can all reach views through it.
     */
    protected B mBinding;
    /**
     * Null unless bindPresenter is overridden, and every lifecycle forward below checks for that.
     * When it is not null, it gets this activity as its view before create() is called.
     */
    protected P mPresenter;

    /**
     * Made on the first showProcessDialog and reused after that. It is dismissed in onDestroy so
     * it does not outlive this activity's window.
     */
    private ProgressDialog mProcessDialog;
    /**
     * Made lazily and kept for the activity's lifetime; dialog fragments hosted here use this same
     * instance.
     */
    private RxPermissions mRxPermissions;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first so the layout exists before the injector and restore hooks run.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initInjector();
        // This runs only when the activity is re-created, and before the presenter exists, so
        // restored fields are in place before the presenter is made and created.
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
        mPresenter = bindPresenter();
        // The cast assumes every presenter extends BasePresenter. setView must come before
        // create() so the presenter already has its view when it starts.
        if (mPresenter != null) {
            ((BasePresenter) mPresenter).setView(this);
            mPresenter.create();
        }
        setView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void onSaveState(Bundle outState);

    protected abstract void onRestoreState(Bundle savedInstanceState);

    /**
     * No presenter unless a subclass makes one.
     */
    protected P bindPresenter() {
        return null;
    }

    protected abstract void setView();

    protected abstract void initData();

    @Override
    protected void onStart() {
        super.onStart();
        // On the way up the presenter is told after super; on the way down, below, it is told
        // before super.
        if (mPresenter != null) mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.resume();
    }

    @Override
    protected void onPause() {
        // The presenter pauses while the activity is still resumed, mirroring the order used in
        // onResume.
        if (mPresenter != null) mPresenter.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mPresenter != null) mPresenter.stop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Subclass state goes into the same bundle after the framework's view state, and comes
        // back through onRestoreState when the activity is re-created.
        onSaveState(outState);
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is closed first, so one still showing does not outlive the window it
        // is attached to.
        hideProcessDialog();
        if (mPresenter != null) mPresenter.destroy();
        // The check means screens that never registered with RxBus skip the unregister call.
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Height of the system status bar in px, 0 when the platform does not define it.
     */
    public int getStatusBarHeight() {
        // getIdentifier returns 0 when the framework has no dimen of that name, and the next line
        // maps that to 0 px.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    public void hideStatusBar(boolean hide) {
        if (hide) {
            // FLAG_FULLSCREEN on the window hides the status bar; clearing it brings the bar back.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void showProcessDialog(String text) {
        // Nothing is shown once the activity is finishing, since its window is going away.
        if (isFinishing()) return;
        // Built once. It cannot be closed by back or by touching outside, so only
        // hideProcessDialog closes it. Later calls just change the message.
        if (mProcessDialog == null) {
            mProcessDialog = new ProgressDialog(this);
            mProcessDialog.setCancelable(false);
            mProcessDialog.setCanceledOnTouchOutside(false);
        }
        mProcessDialog.setMessage(text);
        // A second call while the dialog is showing only updates the text; show() is not called
        // again.
        if (!mProcessDialog.isShowing()) mProcessDialog.show();
    }

    @Override
    public void hideProcessDialog() {
        if (mProcessDialog != null && mProcessDialog.isShowing()) {
            mProcessDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLongToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * The first argument is the icon shown above the text (a drawable id), or null for none.
     */
    @Override
    public void showMiddleToast(Integer iconResId, String msg) {
        ToastUtils.showMiddleToast(this, iconResId, msg);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public BaseActivity activity() {
        // Presenters and dialog fragments reach the host activity through this.
        return this;
    }

    @Override
    public void showDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showSelectDialog(String message, DialogInterface.OnClickListener onClickListener) {
        // Untitled variant with the platform's OK text and no negative listener, so Cancel just
        // closes the dialog.
        showSelectDialog(null, message, null, onClickListener, null);
    }

    @Override
    public void showSelectDialog(String title, String message, String positiveBtn, DialogInterface.OnClickListener onPositiveClickListener) {
        showSelectDialog(title, message, positiveBtn, onPositiveClickListener, null);
    }

    /**
     * A null positiveBtn uses the platform's OK text; the negative button is the platform's Cancel.
     */
    @Override
    public void showSelectDialog(String title, String message, String positiveBtn, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, onNegativeClickListener);
        if (positiveBtn != null) {
            builder.setPositiveButton(positiveBtn, onPositiveClickListener);
        } else {
            builder.setPositiveButton(android.R.string.ok, onPositiveClickListener);
        }
        builder.show();
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Created on first use. Permission results come back to the activity, so this one instance
        // serves the activity and its dialogs.
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        return mRxPermissions;
    }

    @Override
    public Observable<Boolean> requestPermission(String... permission) {
        // RxPermissions.request emits a single boolean, true only when every requested permission
        // is granted.
        return getRxPermissions().request(permission);
    }
}
