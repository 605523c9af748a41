/*
 * Holds one labeled score row, with a name, a score and a percentage, built through one
 * constructor.
 */
package com.galrovo.qysh.bean;

public class GrowthTrackLanguageListBean {
    /**
     * 名称
     */
    public String name;
    /**
     * 分数
     */
    public int score;
    /**
     * 打败全校
     */
    public int exceed;

    /**
     * Arguments are name, score, exceed; score and exceed are both int, so swapping them compiles
     * and stores the values in the wrong fields.
     */
    public GrowthTrackLanguageListBean(String name, int score, int exceed) {
        this.name = name;
        this.score = score;
        this.exceed = exceed;
    }

    public int getExceed() {
        return exceed;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setExceed(int exceed) {
        this.exceed = exceed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
