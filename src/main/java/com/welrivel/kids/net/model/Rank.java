/*
 * Plain Serializable record of one leaderboard row, held in a RankList. Fields default to 0, null
 * and false until set, and nothing checks that rankNo values are unique or in order.
 */
package com.welrivel.kids.net.model;

import java.io.Serializable;

public class Rank implements Serializable {

    private int id;
    private String avatar;
    private String childName;
    private int duration;
    private int rankNo;
    private boolean isMe;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getRankNo() {
        return rankNo;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    public boolean isMe() {
        return isMe;
    }

    /**
     * Follows the bean rule that drops the is prefix from a boolean's setter, so the pair is isMe
     * and setMe.
     */
    public void setMe(boolean me) {
        isMe = me;
    }
}
