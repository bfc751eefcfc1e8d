/*
 * Contract presenters use to reach their screen: progress dialogs, toasts, message and confirm
 * dialogs, closing the screen, the host BaseActivity and runtime permission requests.
 */
package com.welrivel.kids.base.view;

import android.content.DialogInterface;

import com.welrivel.kids.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface IView {

    void showProcessDialog(String text);

    void hideProcessDialog();

    void showToast(String msg);

    void showToast(int resId);

    void showLongToast(String msg);

    void showLongToast(int resId);

    /**
     *  居中显示toast
     * @param iconResId
     * @param msg
     */
    void showMiddleToast(Integer iconResId, String msg);

    void finishView();

    /**
     * Gives presenters a BaseActivity for work that needs an activity, whichever kind of screen
     * implements this.
     */
    BaseActivity activity();

    void showDialog(String message);

    /**
     * The overloads add title, button text and a second listener step by step; the shorter forms
     * take fewer of these.
     */
    void showSelectDialog(String message, DialogInterface.OnClickListener onClickListener);
    void showSelectDialog(String title, String message, String positiveBtn, DialogInterface.OnClickListener onPositiveClickListener);
    void showSelectDialog(String title, String message, String positiveBtn, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener);

    RxPermissions getRxPermissions();

    /**
     * Varargs lets one call ask for several permissions together.
     */
    Observable<Boolean> requestPermission(String... permission);
}
