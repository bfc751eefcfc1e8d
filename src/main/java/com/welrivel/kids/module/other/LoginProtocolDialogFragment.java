/*
 * Non-cancelable consent dialog whose text links the user agreement and the privacy policy, each
 * opening a web activity. The agree and cancel buttons call the matching ISImpleDialogCallback
 * method when one is set, then dismiss the dialog. The dialog carries no arguments or saved
 * fields; the Bundler calls only fill the shared BaseDialogFragment lifecycle hooks.
 */
package com.welrivel.kids.module.other;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseDialogFragment;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.databinding.DialogFragmentLoginProtocolBinding;

import in.workarounds.bundler.Bundler;

public class LoginProtocolDialogFragment  extends BaseDialogFragment<DialogFragmentLoginProtocolBinding, IPresenter> {

    ISImpleDialogCallback mCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_login_protocol;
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
    }

    @Override
    protected void initData() {
        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        setCancelable(false);
        StringBuilder builder = new StringBuilder();
        builder.append("欢迎使用“迪爸工具箱”，在您使用之前，请您认真阅读并了解")
                .append("【迪爸工具箱用户协议】").append("和")
                .append("【隐私协议】")
                .append("。如您同意请点击”同意“后使用我们的产品和服务。");
        // Span ranges come from indexOf on the same builder, so each title string must match the
        // appended text exactly. A missing title gives -1, which setSpan rejects as out of range.
        SpannableString spannableString = new SpannableString(builder);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundler.webActivity("用户协议", "https://toolkit.example/tos")
                        .start(activity());
            }

            // Removes the underline and colors the link with colorPrimary. The getColor overload
            // that takes a theme needs API 23 or later.
            @Override
            public void updateDrawState(TextPaint ds) {
                //不显示下划线
                ds.setUnderlineText(false);
                //文字颜色
                ds.setColor(getResources().getColor(R.color.colorPrimary, null));
            }
        }, builder.indexOf("【迪爸工具箱用户协议】"), builder.indexOf("【迪爸工具箱用户协议】") + "【迪爸工具箱用户协议】".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundler.webActivity("隐私协议", "https://toolkit.example/privacy-policy")
                        .start(activity());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //不显示下划线
                ds.setUnderlineText(false);
                //文字颜色
                ds.setColor(getResources().getColor(R.color.colorPrimary, null));
            }
        }, builder.indexOf("【隐私协议】"), builder.indexOf("【隐私协议】") + "【隐私协议】".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what makes the ClickableSpans respond to taps. The transparent
        // highlight hides the pressed background.
        mBinding.content.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.content.setHighlightColor(getResources().getColor(android.R.color.transparent, null));
        mBinding.content.setText(spannableString);
    }

    /**
     * Returns this so the callback can be chained onto creation before the dialog is shown.
     */
    public LoginProtocolDialogFragment setCallback(ISImpleDialogCallback callback) {
        this.mCallback = callback;
        return this;
    }
}
