// Stands in for com.aliyun.player.bean.ErrorInfo of the Aliyun player SDK.
package com.aliyun.player.bean;

public class ErrorInfo {
    private String mMsg;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }
}
