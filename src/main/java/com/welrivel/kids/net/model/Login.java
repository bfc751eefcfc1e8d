package com.welrivel.kids.net.model;

import java.io.Serializable;

/**
 * Stored in SharedPreferences by Java serialization (GlobalManager, Account).
 */
public class Login implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
