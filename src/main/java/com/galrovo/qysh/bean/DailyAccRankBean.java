/*
 * Holds one ranking row, and each getter returns "" or 0 in place of null.
 */
package com.galrovo.qysh.bean;

public class DailyAccRankBean {

    public String avatar;
    public String name;
    public Integer beansNum;
    /**
     * rank is a String, so rows compared by it are ordered as text, where "10" comes before "2";
     * nothing here converts it to a number.
     */
    public String rank;
    public String userId;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public Integer getBeansNum() {
        return beansNum == null ? 0 : beansNum;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getRank() {
        return rank == null ? "" : rank;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBeansNum(Integer beansNum) {
        this.beansNum = beansNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
