package com.welrivel.kids.common.util;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxViewUtil {

    /**
     * Click events of the view, at most one per 500 ms (a double tap counts once). The view's
     * click listener is replaced, and removed on dispose.
     */
    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        }).throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }
}
