// Stands in for com.aliyun.player.nativeclass.PlayerConfig of the Aliyun player SDK.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    /**
     * User-Agent sent with http(s) media requests; null sends the default.
     */
    public String mUserAgent;
}
