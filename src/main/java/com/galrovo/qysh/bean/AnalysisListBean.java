/*
 * Holds one sentence line with a time value and its pinyin, plus a selected flag for the caller to
 * toggle. It is serializable data with public fields, a constructor for the content and plain
 * getters and setters.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class AnalysisListBean implements Serializable {

    public int time;
    public String sentence;
    public String pinYin;
    /**
     * Not set by the constructor, so every new instance starts unselected until setSelect(true) is
     * called.
     */
    public boolean select;

    /**
     * Fills the content fields only; select keeps its default of false.
     */
    public AnalysisListBean(int time, String sentence, String pinYin) {
        this.time = time;
        this.sentence = sentence;
        this.pinYin = pinYin;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getSentence() {
        return sentence;
    }

    public int getTime() {
        return time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
