package com.welrivel.kids.net.request;

public class LoginByPasswordArgs {

    private String phone;
    private String password;
    private String clientUserType;
    private int platformType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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
}
