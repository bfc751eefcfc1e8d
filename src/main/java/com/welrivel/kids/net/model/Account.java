/*
 * Bundles a user's UserInfo and Login with a net-disk access token into one Serializable object.
 * create fills the first two and leaves the token null until setNetDiskAccessToken is called.
 */
package com.welrivel.kids.net.model;

import java.io.Serializable;

/**
 * Java serialization fails with NotSerializableException if a non-null UserInfo or Login is not
 * itself Serializable.
 */
public class Account implements Serializable {
    private UserInfo userInfo;
    private Login login;
    private String netDiskAccessToken;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public String getNetDiskAccessToken() {
        return netDiskAccessToken;
    }

    public void setNetDiskAccessToken(String netDiskAccessToken) {
        this.netDiskAccessToken = netDiskAccessToken;
    }

    public static Account create(UserInfo userInfo, Login login){
        Account account = new Account();
        account.setUserInfo(userInfo);
        account.setLogin(login);
        return account;
    }
}
