/*
 * Holds one scored character of a speech-evaluation result: its index and time span within the
 * reference, fluency, overall and phn scores, pinyin, reference text, tone reference and tone
 * score, a type label, and a list of per-phoneme scores. Every field is public and also has a
 * plain getter and setter, so reads and writes through either path reach the same state, with no
 * checks on any value.
 */
package com.galrovo.qysh.bean.audio.sentence.speechEval;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes the phonemes list, so the list object stored there
 * must itself be serializable, as must each Phonemes element, which it is.
 */
public class Characters implements Serializable {
    public int endIndex;
    public int endTime;
    public double fluency;
    public double overall;
    public double phn;
    /**
     * Stays null until set, so callers that iterate it must check for null first.
     */
    public List<Phonemes> phonemes;
    public String pinyin;
    public String refText;
    public int startIndex;
    public int startTime;
    public int toneRef;
    public double toneScore;
    public String type;

    public int getEndIndex() {
        return endIndex;
    }

    public int getEndTime() {
        return endTime;
    }

    public double getFluency() {
        return fluency;
    }

    public double getOverall() {
        return overall;
    }

    public double getPhn() {
        return phn;
    }

    public List<Phonemes> getPhonemes() {
        return phonemes;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getRefText() {
        return refText;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getToneRef() {
        return toneRef;
    }

    public double getToneScore() {
        return toneScore;
    }

    public String getType() {
        return type;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFluency(double fluency) {
        this.fluency = fluency;
    }

    public void setOverall(double overall) {
        this.overall = overall;
    }

    public void setPhn(double phn) {
        this.phn = phn;
    }

    public void setPhonemes(List<Phonemes> phonemes) {
        this.phonemes = phonemes;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setToneRef(int toneRef) {
        this.toneRef = toneRef;
    }

    public void setToneScore(double toneScore) {
        this.toneScore = toneScore;
    }

    public void setType(String type) {
        this.type = type;
    }
}
