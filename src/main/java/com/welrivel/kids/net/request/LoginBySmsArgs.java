package com.welrivel.kids.net.request;

public class LoginBySmsArgs {

    private String phone;
    private String code;
    private String clientUserType;
    private int platformType;
    private String version;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getClientUserType() {
        return clientUserType;
    }

    public void setClientUserType(String clientUserType) {
        this.clientUserType = clientUserType;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
