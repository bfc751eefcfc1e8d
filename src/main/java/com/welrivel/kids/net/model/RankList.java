/*
 * Pairs a single standing, held in currentRankNo, id, avatar, childName and currentDuration, with
 * the list of Rank rows. The standing fields repeat Rank's shape under different names, and
 * nothing here keeps them in step with the matching row in the list.
 */
package com.welrivel.kids.net.model;

import java.io.Serializable;
import java.util.List;

public class RankList implements Serializable {

    private int currentRankNo;
    private int id;
    private String avatar;
    private String childName;
    private int currentDuration;

    /**
     * Null until set. The setter stores the caller's list by reference, so later changes to it
     * show through the getter.
     */
    private List<Rank> rankListList;

    public int getCurrentRankNo() {
        return currentRankNo;
    }

    public void setCurrentRankNo(int currentRankNo) {
        this.currentRankNo = currentRankNo;
    }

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

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }

    public List<Rank> getRankListList() {
        return rankListList;
    }

    public void setRankListList(List<Rank> rankListList) {
        this.rankListList = rankListList;
    }
}
