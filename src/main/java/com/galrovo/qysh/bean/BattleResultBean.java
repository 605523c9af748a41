/*
 * Holds the result of one battle: both sides' names and avatars, counts, rank, score and time
 * used. It is serializable data with plain getters and setters. Most numbers are primitive ints,
 * which read 0 when never set, while passCount and recordBreaking are boxed Integers that can be
 * null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class BattleResultBean implements Serializable {

    /**
     * avatar : xxx
     * battleAvatar : xxx
     * battleCount : 2
     * battleName : xxx
     * id : 2
     * name : xxx
     * passCount : 2
     * rank : 1
     * recordBreaking : null
     * score : 24
     * selfCount : 6
     * succeed : 6
     * useTime : 55
     */

    public String avatar;
    public String battleAvatar;
    public int battleCount;
    public String battleName;
    /**
     * A primitive long, so an unset id reads as 0.
     */
    public long id;
    public String name;
    /**
     * Boxed so it can hold null. Code that unboxes it, such as assigning getPassCount() to an int,
     * throws NullPointerException when it is absent.
     */
    public Integer passCount;
    public int rank;
    /**
     * Boxed like passCount and documented with a null sample above, so null is an expected value
     * here.
     */
    public Integer recordBreaking;
    public int score;
    public int selfCount;
    public int succeed;
    public int useTime;

    public String getAvatar() {
        return avatar;
    }

    public String getBattleAvatar() {
        return battleAvatar;
    }

    public int getBattleCount() {
        return battleCount;
    }

    public String getBattleName() {
        return battleName;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the boxed value unchanged, so the result may be null.
     */
    public Integer getPassCount() {
        return passCount;
    }

    public int getRank() {
        return rank;
    }

    /**
     * May return null, as the field sample shows; check before unboxing.
     */
    public Integer getRecordBreaking() {
        return recordBreaking;
    }

    public int getScore() {
        return score;
    }

    public int getSelfCount() {
        return selfCount;
    }

    public int getSucceed() {
        return succeed;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBattleAvatar(String battleAvatar) {
        this.battleAvatar = battleAvatar;
    }

    public void setBattleCount(int battleCount) {
        this.battleCount = battleCount;
    }

    public void setBattleName(String battleName) {
        this.battleName = battleName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassCount(Integer passCount) {
        this.passCount = passCount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRecordBreaking(Integer recordBreaking) {
        this.recordBreaking = recordBreaking;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSelfCount(int selfCount) {
        this.selfCount = selfCount;
    }

    public void setSucceed(int succeed) {
        this.succeed = succeed;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
