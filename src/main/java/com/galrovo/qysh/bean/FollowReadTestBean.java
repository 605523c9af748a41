/*
 * Holds one follow-read result made of content text, a score, task and audio times, a file string
 * and an org.json JSONObject. It is filled through one of three constructors or through the
 * setters.
 */
package com.galrovo.qysh.bean;

import org.json.JSONObject;

/**
 * Only constructors with arguments are declared, so there is no no-argument constructor, and every
 * instance needs at least content and json.
 */
public class FollowReadTestBean {

    public String content;
    public double score;
    public int taskTime;
    public long audioTime;
    public String file;
    /**
     * Stores the JSONObject reference as given, so later changes made to that object show through
     * getJson.
     */
    public JSONObject json;

    /**
     * The only constructor that assigns every field.
     */
    public FollowReadTestBean(String content, double score, int taskTime, long audioTime, String file, JSONObject json) {
        this.content = content;
        this.score = score;
        this.taskTime = taskTime;
        this.audioTime = audioTime;
        this.file = file;
        this.json = json;
    }

    /**
     * Leaves score at 0.0, taskTime at 0, audioTime at 0L and file at null, so new
     * FollowReadTestBean("text", json) gives a bean whose score reads 0.0 rather than absent.
     */
    public FollowReadTestBean(String content, JSONObject json) {
        this.content = content;
        this.json = json;
    }

    /**
     * Sets the score as well, but still leaves taskTime, audioTime and file at their defaults.
     */
    public FollowReadTestBean(String content, double score, JSONObject json) {
        this.content = content;
        this.score = score;
        this.json = json;
    }

    public String getContent() {
        return content;
    }

    public double getScore() {
        return score;
    }

    public int getTaskTime() {
        return taskTime;
    }

    public long getAudioTime() {
        return audioTime;
    }

    public String getFile() {
        return file;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTaskTime(int taskTime) {
        this.taskTime = taskTime;
    }

    public void setAudioTime(long audioTime) {
        this.audioTime = audioTime;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
