/*
 * A non-cancelable dialog that asks for one word and reports the result through an
 * IAddWordDialogCallback the caller sets. OK checks the input with KidsUtils.isWord and only then
 * calls ok; otherwise it shows a toast and the dialog stays open. Injection and state saving are
 * delegated to the Bundler library.
 */
package com.welrivel.kids.module.study;

import android.os.Bundle;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseDialogFragment;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.common.KidsUtils;
import com.welrivel.kids.databinding.DialogFragmentAddWordBinding;

import in.workarounds.bundler.Bundler;

public class AddWordDialogFragment extends BaseDialogFragment<DialogFragmentAddWordBinding, IPresenter> {

    private String word;


    /**
     * May be null; both buttons check it before calling.
     */
    IAddWordDialogCallback mCallback;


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
    protected int getLayoutId() {
        return R.layout.dialog_fragment_add_word;
    }

    @Override
    protected void setView() {
        // OK never dismisses the dialog here; a valid word only goes to mCallback.
        mBinding.okBtn.setOnClickListener(v->{
            String word = mBinding.wordEt.getText().toString();
            if (KidsUtils.isWord(word)){
                if (mCallback != null) {
                    mCallback.ok(word);
                }
            }else {
                showToast("请输入英文单词");
            }
        });
        // Cancel tells mCallback, then dismisses.
        mBinding.cancelBtn.setOnClickListener(v->{
            if (mCallback != null) {
                mCallback.cancel();
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected void initData() {
        // Back presses and outside touches do not close the dialog, so the two buttons are the
        // only way out.
        setCancelable(false);
    }

    /**
     * Returns this so it can be chained after creation; until it is called, OK does nothing for
     * valid input and Cancel only dismisses.
     */
    public AddWordDialogFragment setCallback(IAddWordDialogCallback callback) {
        mCallback = callback;
        return this;
    }

}
