/*
 * Generic confirm dialog whose text, button labels, button background and layout flags are fields
 * filled by Bundler injection. setView and initData then apply those fields. Both buttons report
 * to the optional ISImpleDialogCallback and then dismiss. Fields left unset keep the layout's
 * defaults.
 */
package com.welrivel.kids.module.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseDialogFragment;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.common.util.DisplayUtil;
import com.welrivel.kids.databinding.DialogFragmentSimpleBinding;

import in.workarounds.bundler.Bundler;

public class SimpleDialogFragment extends BaseDialogFragment<DialogFragmentSimpleBinding, IPresenter> {

    boolean hideCancelBtn = false;
    /**
     * A drawable resource id for the ok button. The default 0 keeps the layout's background.
     */
    int okBtnBg;
    /**
     * When false, initData left-aligns the content. When true, the layout's own gravity is kept.
     */
    boolean centerContent = true;

    String title;
    String content;
    String tips;
    String okBtnText;
    String cancelBtnText;

    ISImpleDialogCallback mCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_simple;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveState(Bundle outState) {
        Bundler.saveState(this, outState);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        Bundler.restoreState(this, savedInstanceState);
    }


    @Override
    protected void setView() {
        mBinding.okBtn.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.ok();
            }
            dismissAllowingStateLoss();
        });

        mBinding.cancelBtn.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.cancel();
            }
            dismissAllowingStateLoss();
        });

        if (hideCancelBtn) {
            mBinding.cancelBtn.setVisibility(View.GONE);

            // With the cancel button gone, the bottom padding is replaced by 38dp converted to
            // pixels; the other three sides are kept.
            mBinding.root.setPadding(
                    mBinding.root.getPaddingLeft(),
                    mBinding.root.getPaddingTop(),
                    mBinding.root.getPaddingRight(),
                    DisplayUtil.dp2Px(38)
            );
        }
    }

    @Override
    protected void initData() {
        // Title, content and tips are checked only for null, so an empty string still replaces the
        // layout text. Button labels use isEmpty, so an empty label keeps the default.
        if (title != null) {
            mBinding.title.setText(title);
        }
        if (content != null) {
            mBinding.content.setText(content);
        }
        if (!centerContent) {
            mBinding.content.setGravity(Gravity.LEFT);
        }
        // Tips start hidden in the layout and become visible only when provided.
        if (tips != null) {
            mBinding.tips.setText(tips);
            mBinding.tips.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(okBtnText)) {
            mBinding.okBtn.setText(okBtnText);
        }
        if (okBtnBg > 0) {
            mBinding.okBtn.setBackgroundResource(okBtnBg);
        }
        if (!TextUtils.isEmpty(cancelBtnText)) {
            mBinding.cancelBtn.setText(cancelBtnText);
        }
    }

    public SimpleDialogFragment setCallback(ISImpleDialogCallback callback) {
        this.mCallback = callback;
        return this;
    }
}
