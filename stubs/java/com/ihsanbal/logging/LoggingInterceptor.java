// Stands in for com.ihsanbal.logging.LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor).
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the request line and the response status (Level.BASIC) with android.util.Log at the
 * builder's priority, when loggable.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String REQUEST_TAG = "Request";
    private static final String RESPONSE_TAG = "Response";

    private final boolean isLoggable;
    private final int type;

    private LoggingInterceptor(Builder builder) {
        isLoggable = builder.isLoggable;
        type = builder.type;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isLoggable) {
            return chain.proceed(request);
        }
        Log.println(type, REQUEST_TAG, "--> " + request.method() + ' ' + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.println(type, RESPONSE_TAG, "<-- " + response.code() + ' ' + response.message() + ' '
                + request.url() + " (" + tookMs + "ms)");
        return response;
    }

    public static class Builder {
        private boolean isLoggable;
        private int type = Log.DEBUG;

        public Builder loggable(boolean isLoggable) {
            this.isLoggable = isLoggable;
            return this;
        }

        /**
         * The level is ignored. Only the request line and the response status are ever logged,
         * whatever level the library would be given.
         */
        public Builder setLevel(Level level) {
            return this;
        }

        /**
         * The android.util.Log priority, e.g. Log.INFO (4).
         */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
