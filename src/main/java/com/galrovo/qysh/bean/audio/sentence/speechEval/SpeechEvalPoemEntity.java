/*
 * Carries a whole-poem speech-evaluation result: reference text and pinyin, start and end times,
 * accuracy, integrity, phn and overall scores, a Fluency block, and a list of SentenceInfo lines
 * that each nest characters and then phonemes. It also records the result task id, a timestamp,
 * the wave length, an audio download address and the recognized text. All state lives in public
 * fields mirrored by plain getters and setters, so serializing it walks the whole nested tree.
 */
package com.galrovo.qysh.bean.audio.sentence.speechEval;

import java.io.Serializable;
import java.util.List;

public class SpeechEvalPoemEntity implements Serializable {

    public String refText;
    public int startTime;
    public int endTime;
    public double accuracy;
    public double integrity;
    public double phn;
    public double overall;
    public Fluency fluency;
    public String pinyin;
    /**
     * AudioInfo declares no fields, so serializing this reference writes nothing beyond the empty
     * object itself.
     */
    public AudioInfo audioInfo;
    public List<SentenceInfo> sentenceInfo;
    /**
     * Boxed, so it can be null when no timestamp was set; assigning getTimestamp() to an int while
     * it is null throws NullPointerException. An int holds values only up to 2147483647, so
     * ten-digit values above that bound cannot be stored here.
     */
    public Integer timestamp;//10位时间戳
    public String taskId;//评测结果taskId
    public int waveTime;//音频波段（长度）
    public String audioUrl; //音频的下载地址

    /**
     * 语音识别结果
     */
    public String hypothesis;

    public double getAccuracy() {
        return accuracy;
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getEndTime() {
        return endTime;
    }

    public Fluency getFluency() {
        return fluency;
    }

    public String getHypothesis() {
        return hypothesis;
    }

    public double getIntegrity() {
        return integrity;
    }

    public double getOverall() {
        return overall;
    }

    public double getPhn() {
        return phn;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getRefText() {
        return refText;
    }

    public List<SentenceInfo> getSentenceInfo() {
        return sentenceInfo;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public int getWaveTime() {
        return waveTime;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFluency(Fluency fluency) {
        this.fluency = fluency;
    }

    public void setHypothesis(String hypothesis) {
        this.hypothesis = hypothesis;
    }

    public void setIntegrity(double integrity) {
        this.integrity = integrity;
    }

    public void setOverall(double overall) {
        this.overall = overall;
    }

    public void setPhn(double phn) {
        this.phn = phn;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public void setSentenceInfo(List<SentenceInfo> sentenceInfo) {
        this.sentenceInfo = sentenceInfo;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public void setWaveTime(int waveTime) {
        this.waveTime = waveTime;
    }
}
