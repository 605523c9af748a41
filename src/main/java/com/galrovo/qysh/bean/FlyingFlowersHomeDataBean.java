/*
 * Holds one summary record of title, battle, season and level figures as public fields. Each field
 * has a getter and setter that store and return the value unchanged, and nothing here converts,
 * rounds or checks ranges.
 */
package com.galrovo.qysh.bean;

public class FlyingFlowersHomeDataBean {

    public String titleImage;
    public String titleName;
    /**
     * The count fields are plain ints that default to 0, so a value that was never set reads as 0
     * rather than as absent.
     */
    public int battleCount;
    /**
     * averageCount and winingRate are doubles stored exactly as given; no rounding or scaling
     * happens here, so a value such as 0.6667 stays 0.6667.
     */
    public double averageCount;
    public double winingRate;
    public int wordCount;
    public String seasonName;
    /**
     * Starts false; its getter is named isSeasonResult rather than getSeasonResult, following the
     * boolean accessor convention.
     */
    public boolean seasonResult;
    public int seasonCount;
    public int level;
    public int balanceCount;

    public String getTitleImage() {
        return titleImage;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getBattleCount() {
        return battleCount;
    }

    public double getAverageCount() {
        return averageCount;
    }

    public double getWiningRate() {
        return winingRate;
    }

    public int getWordCount() {
        return wordCount;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public boolean isSeasonResult() {
        return seasonResult;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public int getLevel() {
        return level;
    }

    public int getBalanceCount() {
        return balanceCount;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setBattleCount(int battleCount) {
        this.battleCount = battleCount;
    }

    public void setAverageCount(double averageCount) {
        this.averageCount = averageCount;
    }

    public void setWiningRate(double winingRate) {
        this.winingRate = winingRate;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeasonResult(boolean seasonResult) {
        this.seasonResult = seasonResult;
    }

    public void setSeasonCount(int seasonCount) {
        this.seasonCount = seasonCount;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setBalanceCount(int balanceCount) {
        this.balanceCount = balanceCount;
    }
}
