package com.welrivel.kids.common.util;

import android.util.Log;

import com.welrivel.kids.base.view.IView;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

public class RxUtils {

    private static final String TAG = "RxUtils";

    /**
     * Work on the io threads, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An error is reported through doOnError and the stream then completes, so subscribers need no
     * error callback. A NullPointerException (an empty answer) only completes the stream, without
     * a toast.
     */
    public static <T> ObservableTransformer<T, T> ignoreError(IView view) {
        return upstream -> upstream.onErrorResumeNext(throwable -> {
            if (throwable instanceof NullPointerException) {
                Log.w(TAG, "empty result", throwable);
            } else {
                doOnError(view, throwable);
            }
            return Observable.empty();
        });
    }

    public static <T> ObservableTransformer<T, T> showProgressDialog(IView view) {
        return showProgressDialog(view, "加载中...");
    }

    /**
     * Shows the view's progress dialog on subscribe and hides it when the stream ends or is
     * disposed.
     */
    public static <T> ObservableTransformer<T, T> showProgressDialog(IView view, String text) {
        return upstream -> upstream
                .doOnSubscribe(disposable -> view.showProcessDialog(text))
                .doFinally(view::hideProcessDialog);
    }

    /**
     * Tells the user about a failed request with a toast.
     */
    public static void doOnError(IView view, Throwable throwable) {
        Log.e(TAG, "request error", throwable);
        String msg;
        if (throwable instanceof HttpException) {
            msg = "请求失败(" + ((HttpException) throwable).code() + ")";
        } else if (throwable instanceof IOException) {
            msg = "网络连接失败";
        } else {
            msg = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
        }
        if (view != null) {
            view.showToast(msg);
        }
    }
}
