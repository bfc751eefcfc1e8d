/*
 * Supplies lazily built singletons of two Retrofit services, the backend Api and the net-disk API,
 * each on its own OkHttp client. The backend client attaches a session cookie and passes requests
 * through a logging interceptor, while the net-disk client only sets timeouts. Calls through
 * either service subscribe on the RxJava io scheduler and parse bodies with Gson.
 */
package com.welrivel.kids.net;

import android.text.TextUtils;
import android.util.Log;

import com.welrivel.kids.common.GlobalManager;
import com.google.gson.Gson;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Given in seconds and used for the connect, read and write timeouts of both clients.
     */
    private static final int CLIENT_TIMEOUT = 30;

    public static Api getApi() {
        return ApiHolder.INSTANCE;
    }

    /**
     * Both services are fields of ApiHolder, so the first call to either getter builds both, and
     * through ClientHolder builds both HTTP clients as well.
     */
    public static NetDiskApi getNetDiskApi() {
        return ApiHolder.NET_DISK_INSTANCE;
    }

    /**
     * The base URLs are the settings kids.api.baseUrl and kids.netdisk.baseUrl (system properties),
     * read once. The services are created on first use of getApi or getNetDiskApi. Class initialization
     * ensures a single instance without explicit locking.
     */
    private static final class ApiHolder {

        /**
         * The call adapter subscribes every call on Schedulers.io(), so callers do not need to
         * pick a subscription thread.
         */
        private static final Api INSTANCE = new Retrofit.Builder()
                .baseUrl(System.getProperty("kids.api.baseUrl", "https://toolkit.kidsapp.example/"))
                .client(ClientHolder.INSTANCE)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(Api.class);

        /**
         * This service uses the client without the cookie interceptor, so the backend session id
         * is never sent to the net-disk host; NetDiskApi passes its access token as a query
         * parameter instead.
         */
        private static final NetDiskApi NET_DISK_INSTANCE = new Retrofit.Builder()
                .baseUrl(System.getProperty("kids.netdisk.baseUrl", "https://pan.baidu.com/"))
                .client(ClientHolder.INSTANCE_NET_DISK)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(NetDiskApi.class);
    }

    private static final class ClientHolder {

        private static final OkHttpClient INSTANCE;
        private static final OkHttpClient INSTANCE_NET_DISK;

        static {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            //统一添加 cookie 设置
            builder.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // A cookie already set on the request is left untouched. Otherwise the token is
                // read fresh on every request, so a changed token applies without rebuilding the
                // client. A token abc gives the header SESSION_ID=abc, and an empty token adds no
                // header.
                if (TextUtils.isEmpty(chain.request().header("cookie"))) {
                    String sessionId = GlobalManager.getInstance().getToken();
                    if (!TextUtils.isEmpty(sessionId)) {
                        request.header("cookie", "SESSION_ID=" + sessionId);
                    }
                }
                return chain.proceed(request.build());
            });

            //Log 拦截器
            builder.addInterceptor(new LoggingInterceptor
                    .Builder()
                    .loggable(false)
                    .setLevel(Level.BASIC)
                    .log(Log.INFO)
                    .build());
            // Interceptors run in the order they were added, so the cookie is already on the
            // request when the logging interceptor sees it.
            builder.connectTimeout(CLIENT_TIMEOUT, TimeUnit.SECONDS).
                    readTimeout(CLIENT_TIMEOUT, TimeUnit.SECONDS).
                    writeTimeout(CLIENT_TIMEOUT, TimeUnit.SECONDS);
            INSTANCE = builder.build();

            // 网盘客户端
            OkHttpClient.Builder builderForNetDisk = new OkHttpClient.Builder();
            builderForNetDisk.connectTimeout(CLIENT_TIMEOUT, TimeUnit.SECONDS).
                    readTimeout(CLIENT_TIMEOUT, TimeUnit.SECONDS).
                    writeTimeout(CLIENT_TIMEOUT, TimeUnit.SECONDS);
            INSTANCE_NET_DISK = builderForNetDisk.build();
        }
    }
}
