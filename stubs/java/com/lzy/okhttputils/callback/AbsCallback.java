// Stands in for com.lzy.okhttputils.callback.AbsCallback of okhttputils 1.x.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Request callbacks. parseNetworkResponse runs on OkHttp's thread; the others on the main thread.
 */
public abstract class AbsCallback<T> {

    /**
     * Before the request is built and sent; headers added here go with it.
     */
    public void onBefore(BaseRequest request) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    /**
     * response is null when no response arrived.
     */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    /**
     * progress runs from 0 to 1; networkSpeed is in bytes per second.
     */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
