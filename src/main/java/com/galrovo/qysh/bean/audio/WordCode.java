/*
 * Plain holder for a text with a double score and a double refScore, reachable through public
 * fields or getters and setters. refScore starts at -999 rather than 0, so an instance whose
 * refScore was never assigned reads -999.
 */
package com.galrovo.qysh.bean.audio;

/**
 * 单词得分实体类
 */

public class WordCode {

    public String charText;//字符串
    public double score;//字符串的系统识别成绩
    public double refScore = -999;//系统提供的标准分

    public String getCharText() {
        return charText;
    }

    public double getRefScore() {
        return refScore;
    }

    public double getScore() {
        return score;
    }

    public void setCharText(String charText) {
        this.charText = charText;
    }

    public void setRefScore(double refScore) {
        this.refScore = refScore;
    }

    public void setScore(double score) {
        this.score = score;
    }

}
