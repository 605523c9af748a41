/*
 * Carries two energy counts as strings, and the getters turn a missing value into an infinity
 * sign.
 */
package com.galrovo.qysh.bean;

/**
 * 体力返回格式
 */
public class GameEnergyBean {
    /**
     * 总体力
     */
    public String allNum;
    /**
     * 剩余体力
     */
    public String surplusNum;

    public String getAllNum() {
        // A null field reads as "∞" while the field itself stays null, so setAllNum(null) brings
        // back the "∞" display.
        return allNum == null ? "∞" : allNum;
    }

    public String getSurplusNum() {
        return surplusNum == null ? "∞" : surplusNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }
}
