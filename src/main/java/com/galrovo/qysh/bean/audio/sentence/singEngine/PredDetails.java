/*
 * Serializable entry in PredResult.details holding a text, an integer score, a nested Fluency and
 * a list of SntDetails. Each referenced type is Serializable too, which Java serialization needs
 * to write the whole object graph without a NotSerializableException, provided the List
 * implementation is serializable as well.
 */
package com.galrovo.qysh.bean.audio.sentence.singEngine;

import java.io.Serializable;
import java.util.List;

public class PredDetails implements Serializable {
    public Fluency fluency;
    public int score;
    public List<SntDetails> snt_details;
    public String text;

    public Fluency getFluency() {
        return fluency;
    }

    public void setFluency(Fluency fluency) {
        this.fluency = fluency;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<SntDetails> getSnt_details() {
        return snt_details;
    }

    public void setSnt_details(List<SntDetails> snt_details) {
        this.snt_details = snt_details;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
