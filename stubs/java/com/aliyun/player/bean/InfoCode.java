// Stands in for com.aliyun.player.bean.InfoCode of the Aliyun player SDK.
package com.aliyun.player.bean;

public enum InfoCode {
    /**
     * The play position changed; the extra value is the position in ms.
     */
    CurrentPosition
}
