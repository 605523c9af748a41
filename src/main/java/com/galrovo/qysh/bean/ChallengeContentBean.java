/*
 * Holds the state of a challenge round: its id, a VIP status code, the number of tries left and a
 * prompt text. The fields are public boxed types, so each can be null, and the getters and setters
 * pass values through unchanged.
 */
package com.galrovo.qysh.bean;

public class ChallengeContentBean {

    /**
     * 挑战轮次ID
     */
    public Long dynamicId;

    /**
     * 是否为VIP  0  - 否 ， 1 - 是， 2 入门
     */
    public Integer isVip;
    /**
     * 剩余挑战次数
     */
    public Integer surplusCount;

    /**
     * Placed before the field it returns, which Java allows because fields are visible to methods
     * wherever they are declared.
     */
    public String getChallengeContent() {
        return challengeContent;
    }

    /**
     * 挑战提示
     */
    public String challengeContent;

    /**
     * Returns the boxed Long as stored, so the result may be null.
     */
    public Long getDynamicId() {
        return dynamicId;
    }

    /**
     * Returns the raw code, null included; this class does not check it against the documented
     * values.
     */
    public Integer getIsVip() {
        return isVip;
    }

    /**
     * May be null; unboxing it to int without a check throws NullPointerException.
     */
    public Integer getSurplusCount() {
        return surplusCount;
    }

    public void setChallengeContent(String challengeContent) {
        this.challengeContent = challengeContent;
    }

    public void setDynamicId(Long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public void setSurplusCount(Integer surplusCount) {
        this.surplusCount = surplusCount;
    }
}
