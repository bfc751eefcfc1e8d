/*
 * Holds a user's id, child name, nickname, phone, avatar and member flag.
 */
package com.welrivel.kids.net.model;

import java.io.Serializable;

/**
 * Stored in SharedPreferences by Java serialization (GlobalManager, Account).
 */
public class UserInfo implements Serializable {

    private int id;
    private String childrenName;
    private String nickname;
    private String phone;
    private String avatar;
    private boolean member; // 是否会员

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChildrenName() {
        return childrenName;
    }

    public void setChildrenName(String childrenName) {
        this.childrenName = childrenName;
    }

    /**
     * nickname, avatar and member have getters only, so they change only when the fields are
     * filled directly, as Java deserialization does.
     */
    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isMember() {
        return member;
    }
}
