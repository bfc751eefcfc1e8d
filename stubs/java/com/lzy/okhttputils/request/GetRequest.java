// Stands in for com.lzy.okhttputils.request.GetRequest of okhttputils 1.x.
package com.lzy.okhttputils.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET; the parameters go into the query string.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }
}
