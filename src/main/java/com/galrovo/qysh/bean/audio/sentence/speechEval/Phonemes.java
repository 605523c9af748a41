/*
 * Pairs one phoneme label with its double score; Characters keeps a list of these, one entry for
 * each phoneme evaluated for that character.
 */
package com.galrovo.qysh.bean.audio.sentence.speechEval;

import java.io.Serializable;

/**
 * 音素
 */
public class Phonemes implements Serializable {
    public String phoneme;
    public double score;

    public String getPhoneme() {
        return phoneme;
    }

    public double getScore() {
        return score;
    }

    public void setPhoneme(String phoneme) {
        this.phoneme = phoneme;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
