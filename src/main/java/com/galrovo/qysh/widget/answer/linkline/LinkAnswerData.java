package com.galrovo.qysh.widget.answer.linkline;

import java.io.Serializable;

/**
 * One line the user drew: the flag of the left item and the flag of the right item it joins.
 */
public class LinkAnswerData implements Serializable {

    public String leftAnswer;
    public String rightAnswer;

    public LinkAnswerData(String leftAnswer, String rightAnswer) {
        this.leftAnswer = leftAnswer;
        this.rightAnswer = rightAnswer;
    }

    public String getLeftAnswer() {
        return leftAnswer;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }
}
