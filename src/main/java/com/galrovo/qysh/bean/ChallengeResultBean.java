/*
 * Holds the outcome of one challenge: both sides' scores, the opponent's name and avatar, and a
 * success flag. All fields are boxed or String, so any of them can be null, and the getters and
 * setters pass values through unchanged.
 */
package com.galrovo.qysh.bean;

public class ChallengeResultBean {

    /**
     * 挑战者的积分
     */
    public Double battleScore;
    /**
     * 自己的积分
     */
    public Double score;
    /**
     * battleAvatar : xxx
     * battleName : xxx
     * successful : 0
     */

    /**
     * 挑战者的头像
     */
    public String battleAvatar;
    /**
     * 挑战者的名称
     */
    public String battleName;
    /**
     * 当前是否挑战成功，1：挑战成功，0 挑战失败
     */
    public Integer successful;

    public String getBattleAvatar() {
        return battleAvatar;
    }

    public String getBattleName() {
        return battleName;
    }

    /**
     * Returns the boxed Double unchanged, so it may be null, and comparing it with score means
     * unboxing both.
     */
    public Double getBattleScore() {
        return battleScore;
    }

    /**
     * May return null when the own score was never set.
     */
    public Double getScore() {
        return score;
    }

    /**
     * An Integer rather than a boolean, so the result may be null and callers compare it with 1 or
     * 0 themselves.
     */
    public Integer getSuccessful() {
        return successful;
    }

    public void setBattleAvatar(String battleAvatar) {
        this.battleAvatar = battleAvatar;
    }

    public void setBattleName(String battleName) {
        this.battleName = battleName;
    }

    public void setBattleScore(Double battleScore) {
        this.battleScore = battleScore;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setSuccessful(Integer successful) {
        this.successful = successful;
    }
}
