// Stands in for com.aliyun.player.source.UrlSource of the Aliyun player SDK.
package com.aliyun.player.source;

public class UrlSource {
    private String mUri;

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }
}
