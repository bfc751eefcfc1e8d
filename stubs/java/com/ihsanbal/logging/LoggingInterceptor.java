// Stands in for com.ihsanbal.logging.LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor).
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs requests and responses with android.util.Log at the builder's priority, when loggable.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String REQUEST_TAG = "Request";
    private static final String RESPONSE_TAG = "Response";
    private static final long MAX_BODY_BYTES = 64 * 1024;

    private final boolean isLoggable;
    private final Level level;
    private final int type;

    private LoggingInterceptor(Builder builder) {
        isLoggable = builder.isLoggable;
        level = builder.level;
        type = builder.type;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isLoggable || level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder requestLog = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level != Level.BASIC) {
            requestLog.append('\n').append(request.headers());
        }
        Log.println(type, REQUEST_TAG, requestLog.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000L;
        StringBuilder responseLog = new StringBuilder("<-- ").append(response.code()).append(' ')
                .append(response.message()).append(' ').append(request.url()).append(" (").append(tookMs).append("ms)");
        if (level != Level.BASIC) {
            responseLog.append('\n').append(response.headers());
        }
        if (level == Level.BODY && response.body() != null) {
            responseLog.append('\n').append(response.peekBody(MAX_BODY_BYTES).string());
        }
        Log.println(type, RESPONSE_TAG, responseLog.toString());
        return response;
    }

    public static class Builder {
        private boolean isLoggable;
        private Level level = Level.BASIC;
        private int type = Log.DEBUG;

        public Builder loggable(boolean isLoggable) {
            this.isLoggable = isLoggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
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
