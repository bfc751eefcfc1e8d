// Stands in for com.lzy.okhttputils.OkHttpUtils of okhttputils 1.x.
package com.lzy.okhttputils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okhttputils.cookie.CookieJarImpl;
import com.lzy.okhttputils.cookie.store.CookieStore;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The shared OkHttp client and its settings; requests start from get(url).
 */
public class OkHttpUtils {
    private static OkHttpUtils mInstance;

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    /**
     * Every client built from it shares its dispatcher, so cancelTag sees all calls.
     */
    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private OkHttpClient okHttpClient;
    private String mDebugTag;

    private OkHttpUtils() {
    }

    /**
     * This stub leaves the body empty, while okhttputils keeps the given Application as its
     * context.
     */
    public static void init(Application app) {
    }

    public static OkHttpUtils getInstance() {
        synchronized (OkHttpUtils.class) {
            if (mInstance == null) {
                mInstance = new OkHttpUtils();
            }
            return mInstance;
        }
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /**
     * Posts to the main thread.
     */
    public Handler getDelivery() {
        return mDelivery;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = okHttpClientBuilder.build();
        }
        return okHttpClient;
    }

    /**
     * Logs each request and its answer under tag.
     */
    public synchronized OkHttpUtils debug(String tag) {
        boolean first = mDebugTag == null;
        mDebugTag = tag;
        if (first) {
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Log.d(mDebugTag, "--> " + request.method() + " " + request.url());
                    long start = System.nanoTime();
                    try {
                        Response response = chain.proceed(request);
                        Log.d(mDebugTag, "<-- " + response.code() + " " + request.url() + " ("
                                + (System.nanoTime() - start) / 1000000L + "ms)");
                        return response;
                    } catch (IOException e) {
                        Log.d(mDebugTag, "<-- HTTP FAILED: " + e);
                        throw e;
                    }
                }
            });
            okHttpClient = null;
        }
        return this;
    }

    /**
     * In ms.
     */
    public synchronized OkHttpUtils setConnectTimeout(long connectTimeout) {
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public synchronized OkHttpUtils setReadTimeOut(long readTimeOut) {
        okHttpClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public synchronized OkHttpUtils setWriteTimeOut(long writeTimeout) {
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public synchronized OkHttpUtils setCookieStore(CookieStore cookieStore) {
        okHttpClientBuilder.cookieJar(new CookieJarImpl(cookieStore));
        okHttpClient = null;
        return this;
    }

    /**
     * Parameters every later request carries; the app's HttpParams holds none.
     */
    public OkHttpUtils addCommonParams(HttpParams commonParams) {
        // This stub ignores the argument, while okhttputils keeps these parameters and adds them
        // to each later request.
        return this;
    }

    /**
     * Cancels the queued and running calls of requests made with this tag.
     */
    public void cancelTag(Object tag) {
        OkHttpClient client = getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
