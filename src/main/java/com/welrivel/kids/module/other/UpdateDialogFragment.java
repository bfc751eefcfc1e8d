/*
 * Shows an update prompt for the LatestVersion that Bundler supplies, on the simple dialog layout
 * with scrollable, left-aligned release text. Button taps go to an optional callback.
 */
package com.welrivel.kids.module.other;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseDialogFragment;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.databinding.DialogFragmentSimpleBinding;
import com.welrivel.kids.net.model.LatestVersion;

import in.workarounds.bundler.Bundler;

public class UpdateDialogFragment extends BaseDialogFragment<DialogFragmentSimpleBinding, IPresenter> {

  /**
   * Not saved with the fragment state, so after recreation it stays null until setCallback runs
   * again.
   */
  ISImpleDialogCallback mCallback;

  LatestVersion latestVersion;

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
  protected void onRestoreState(Bundle savedState) {
    Bundler.restoreState(this, savedState);
  }

  @Override
  protected void setView() {
    // Neither listener dismisses the dialog, so it stays open after a tap unless something else
    // closes it.
    mBinding.okBtn.setOnClickListener(view -> {
      if (mCallback != null) {
        mCallback.ok();
      }
    });

    mBinding.cancelBtn.setOnClickListener(view -> {
      if (mCallback != null) {
        mCallback.cancel();
      }
    });
  }

  @Override
  protected void initData() {
    // latestVersion must be non-null here, since its name and content are read without a check.
    mBinding.title.setText("最新版本为"+latestVersion.getName());
    mBinding.content.setText(latestVersion.getContent());
    // Lets long release text scroll inside the content view.
    mBinding.content.setMovementMethod(new ScrollingMovementMethod());
    mBinding.content.setGravity(Gravity.LEFT);
    mBinding.okBtn.setText("更新");
  }

  public UpdateDialogFragment setCallback(ISImpleDialogCallback mCallback) {
    this.mCallback = mCallback;
    return this;
  }
}
