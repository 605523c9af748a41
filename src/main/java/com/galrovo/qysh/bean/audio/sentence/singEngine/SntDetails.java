/*
 * Serializable per-character record inside PredDetails.snt_details, with chn_char, is_pause,
 * score, toneref, tonescore and dp_type, each behind a getter and setter. Its fields match Details
 * one for one, yet the types are unrelated, so converting between them means copying each field.
 * With no declared serialVersionUID, Java derives one from the class shape, and changing the
 * fields changes it.
 */
package com.galrovo.qysh.bean.audio.sentence.singEngine;

import java.io.Serializable;

public class SntDetails implements Serializable {
    public String chn_char;
    public int is_pause;
    public int score;
    public int toneref;
    public int tonescore;
    public int dp_type;

    public String getChn_char() {
        return chn_char;
    }

    public void setChn_char(String chn_char) {
        this.chn_char = chn_char;
    }

    public int getIs_pause() {
        return is_pause;
    }

    public void setIs_pause(int is_pause) {
        this.is_pause = is_pause;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getToneref() {
        return toneref;
    }

    public void setToneref(int toneref) {
        this.toneref = toneref;
    }

    public int getTonescore() {
        return tonescore;
    }

    public void setTonescore(int tonescore) {
        this.tonescore = tonescore;
    }

    public int getDp_type() {
        return dp_type;
    }

    public void setDp_type(int dp_type) {
        this.dp_type = dp_type;
    }

}
