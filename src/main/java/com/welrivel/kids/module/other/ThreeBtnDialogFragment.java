/*
 * Shows a dialog with a title, content and three buttons, whose texts come from fields that
 * Bundler fills from arguments or saved state. Each button reports to the optional callback and
 * then dismisses the dialog.
 */
package com.welrivel.kids.module.other;

import android.os.Bundle;
import android.text.TextUtils;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseDialogFragment;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.databinding.DialogFragmentThreeBtnBinding;

import in.workarounds.bundler.Bundler;

public class ThreeBtnDialogFragment extends BaseDialogFragment<DialogFragmentThreeBtnBinding, IPresenter> {

  /**
   * Not part of saved state, so after the fragment is recreated it stays null until setCallback is
   * called again; clicks then only dismiss.
   */
  IThreeBtnDialogCallback mCallback;

  String title;

  String content;

  String okBtnText;

  String cancelBtnText;

  String middleBtnText;

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_fragment_three_btn;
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
  protected void onRestoreState(Bundle savedState) {
    Bundler.restoreState(this, savedState);
  }

  @Override
  protected void setView() {
    mBinding.okBtn.setOnClickListener(view -> {
      if (mCallback != null) {
        mCallback.ok();
      }
      dismissAllowingStateLoss();
    });

    mBinding.middleBtn.setOnClickListener(view -> {
      if (mCallback != null) {
        mCallback.middle();
      }
      dismissAllowingStateLoss();
    });

    mBinding.cancelBtn.setOnClickListener(view -> {
      if (mCallback != null) {
        mCallback.cancel();
      }
      dismissAllowingStateLoss();
    });

  }

  @Override
  protected void initData() {
    if (this.title != null) {
      mBinding.title.setText(title);
    }
    if (this.content != null) {
      mBinding.content.setText(content);
    }
    // Title and content are skipped only when null, so an empty string clears them. Button labels
    // are skipped when null or empty, keeping the layout's text.
    if (!TextUtils.isEmpty(okBtnText)) {
      mBinding.okBtn.setText(okBtnText);
    }
    if (!TextUtils.isEmpty(middleBtnText)) {
      mBinding.middleBtn.setText(middleBtnText);
    }
    if (!TextUtils.isEmpty(cancelBtnText)) {
      mBinding.cancelBtn.setText(cancelBtnText);
    }
  }

  /**
   * Returns this so the call can be chained after create().
   */
  public ThreeBtnDialogFragment setCallback(IThreeBtnDialogCallback mCallback) {
    this.mCallback = mCallback;
    return this;
  }
}
