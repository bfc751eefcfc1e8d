/*
 * Carries an SMS code login: phone, code, client user type, numeric platform type and a version
 * string. Unlike the password login args, it also sends a version. Unset strings stay null and
 * platformType stays 0.
 */
package com.welrivel.kids.net.request;

public class LoginBySmsArgs {

    private String phone;
    private String code;
    private String clientUserType;
    private int platformType;
    private String version;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setClientUserType(String clientUserType) {
        this.clientUserType = clientUserType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
