/*
 * Holds an avatar string, an id, a game level and three separate int integral counters as public
 * fields with pass-through getters and setters. Nothing here sums or compares the three counters,
 * and every int starts at 0 until set.
 */
package com.galrovo.qysh.bean;

public class FeihualingLevelsHomeBean {

    public String avatar;
    public int elevenIntegral;
    public int thirtyIntegral;
    public int twentyIntegral;
    public int gameLevel;
    public String id;

    public String getAvatar() {
        return avatar;
    }

    public int getElevenIntegral() {
        return elevenIntegral;
    }

    public int getThirtyIntegral() {
        return thirtyIntegral;
    }

    public int getTwentyIntegral() {
        return twentyIntegral;
    }

    public int getGameLevel() {
        return gameLevel;
    }

    public String getId() {
        return id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setElevenIntegral(int elevenIntegral) {
        this.elevenIntegral = elevenIntegral;
    }

    public void setThirtyIntegral(int thirtyIntegral) {
        this.thirtyIntegral = thirtyIntegral;
    }

    public void setTwentyIntegral(int twentyIntegral) {
        this.twentyIntegral = twentyIntegral;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    public void setId(String id) {
        this.id = id;
    }
}
