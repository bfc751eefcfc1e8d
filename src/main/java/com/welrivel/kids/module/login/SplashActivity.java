/*
 * First screen of the app. If the agreement flag is not stored as true, it shows the agreement
 * dialog. Agreeing saves the flag, calls the app's initBugly and moves on; refusing closes the
 * screen. If the flag is already true, it waits 1500 ms before moving on. goNext opens the main
 * page only when both the login and the user info are stored, otherwise it opens the login page,
 * and it closes the splash in either case.
 */
package com.welrivel.kids.module.login;

import android.os.Bundle;
import android.os.Handler;

import com.welrivel.kids.App;
import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.databinding.ActivitySplashBinding;
import com.welrivel.kids.module.other.ISImpleDialogCallback;

import in.workarounds.bundler.Bundler;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, IPresenter> {

    /**
     * A no-argument Handler runs posted work on the thread that created this activity, so the
     * delayed goNext runs there.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveState(Bundle state) {
        Bundler.saveState(this, state);
    }

    @Override
    protected void onRestoreState(Bundle savedState) {
        Bundler.restoreState(this, savedState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        boolean agree = SharedPreferencesUtils.spLoadBoolean(this, "AGREE_PROTOCOL_KEY");
        if (!agree) {
            // 显示协议
            Bundler.loginProtocolDialogFragment().create().setCallback(new ISImpleDialogCallback() {
                @Override
                public void ok() { // 点击同意
                    // 保存
                    SharedPreferencesUtils.spSaveBoolean(SplashActivity.this, "AGREE_PROTOCOL_KEY", true);
                    ((App) getApplication()).initBugly();
                    // The flag is saved before moving on, so later launches skip the dialog and
                    // take the delayed path.
                    goNext();
                }

                @Override
                public void cancel() { // 点击拒绝
                    // Nothing is saved on refusal, so the dialog appears again on the next launch.
                    finishView();
                }
            }).show(getSupportFragmentManager(), "agree");
            // The dialog path returns here, so the 1500 ms delay is never scheduled when the
            // dialog is shown.
            return;
        }
        else {
            // 延长处理时间
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            }, 1500);

        }
    }

    // 进入下一页
    private void goNext() {
        // Both values must be present. For example, a stored login without user info still leads
        // to the login page.
        if (GlobalManager.getInstance().getLogin() != null
            && GlobalManager.getInstance().getUserInfo() != null) {
            // 登录成功，进入主页
            Bundler.mainActivity().start(activity());
        }
        else {
            // 登录页面
            Bundler.loginActivity().start(activity());
        }
        // Runs after either start call, so the splash is closed in both branches.
        finishView();
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void onDestroy() {
        // A splash closed within the delay does not go on to the next page.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
