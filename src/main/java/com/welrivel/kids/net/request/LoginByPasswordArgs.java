/*
 * Carries a phone and password login with the client user type and a numeric platform type. Fields
 * are only written here, and platformType stays 0 unless it is set.
 */
package com.welrivel.kids.net.request;

public class LoginByPasswordArgs {

    private String phone;
    private String password;
    private String clientUserType;
    private int platformType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setClientUserType(String clientUserType) {
        this.clientUserType = clientUserType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
