/*
 * Shows a centered custom toast with an optional icon and a text. The latest toast is kept in a
 * static field, so each new call cancels the previous one before building its replacement.
 */
package com.welrivel.kids.common.util;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.welrivel.kids.R;
import com.welrivel.kids.databinding.LayoutMiddleToastBinding;

public class ToastUtils {
    static Toast toast;

    public static void showMiddleToast(Context context, Integer resId, String message) {
        if (toast != null) {
            toast.cancel();//隐藏之前的未显示完的toast
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // makeText's own view is replaced by the inflated layout, so the message has to be set
        // again on the binding's text field. The icon keeps the layout's default when resId is
        // null.
        LayoutMiddleToastBinding mLayoutMiddleToastBinding = setMiddleToastView(context, toast);
        if (resId != null) {
            mLayoutMiddleToastBinding.img.setImageResource(resId);
        }
        mLayoutMiddleToastBinding.text.setText(message);
        toast.show();
    }

    public static LayoutMiddleToastBinding setMiddleToastView(Context context, Toast toast) {
        LayoutMiddleToastBinding mMiddleToastBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_middle_toast, null, false);
        toast.setView(mMiddleToastBinding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        return mMiddleToastBinding;
    }

}
