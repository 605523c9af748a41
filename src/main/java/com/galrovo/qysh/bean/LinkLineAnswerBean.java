/*
 * Serializable pair of a left and a right answer string, set at construction. Both getters return
 * an empty string when the stored value is null, so a missing side reads as empty.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class LinkLineAnswerBean implements Serializable {

    public String leftAnswer;
    public String rightAnswer;

    public LinkLineAnswerBean(String leftAnswer, String rightAnswer) {
        this.leftAnswer = leftAnswer;
        this.rightAnswer = rightAnswer;
    }

    public String getLeftAnswer() {
        return leftAnswer == null ? "" : leftAnswer;
    }

    public String getRightAnswer() {
        return rightAnswer == null ? "" : rightAnswer;
    }
}
