/*
 * Holds one dated row of per-category counts, with a total and a day figure, as boxed Integers
 * plus a string time. Every getter returns the stored value unchanged, null included.
 */
package com.galrovo.qysh.bean;

/**
 * All counts are boxed, so an unset category reads null rather than 0, and callers unboxing them
 * must check for null.
 */
public class GrowthTrackHabitListBean {
    /**
     * 日期
     */
    public String time;

    /**
     * 全部
     */
    public Integer allNum;
    /**
     * 天数
     */
    public Integer day;

    /**
     * 视听
     */
    public Integer audio;

    /**
     * 累计值
     */
    public Integer accumulation;

    /**
     * 门户
     */
    public Integer show;

    /**
     * 终端
     */
    public Integer terrace;

    /**
     * 乐群
     */
    public Integer activity;

    /**
     * 状元卡
     */
    public Integer card;

    /**
     * 错题
     */
    public Integer wrong;

    /**
     * 挑战
     */
    public Integer train;

    /**
     * 任务
     */
    public Integer task;

    public Integer getAccumulation() {
        return accumulation;
    }

    public Integer getActivity() {
        return activity;
    }

    /**
     * allNum is stored as given and is not summed from the category fields, so it can differ from
     * their total.
     */
    public Integer getAllNum() {
        return allNum;
    }

    public Integer getAudio() {
        return audio;
    }

    public Integer getCard() {
        return card;
    }

    public Integer getDay() {
        return day;
    }

    public Integer getShow() {
        return show;
    }

    public Integer getTask() {
        return task;
    }

    public Integer getTerrace() {
        return terrace;
    }

    /**
     * time is kept as a string; no parsing or format check happens here.
     */
    public String getTime() {
        return time;
    }

    public Integer getTrain() {
        return train;
    }

    public Integer getWrong() {
        return wrong;
    }

    public void setAccumulation(Integer accumulation) {
        this.accumulation = accumulation;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public void setAllNum(Integer allNum) {
        this.allNum = allNum;
    }

    public void setAudio(Integer audio) {
        this.audio = audio;
    }

    public void setCard(Integer card) {
        this.card = card;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setShow(Integer show) {
        this.show = show;
    }

    public void setTask(Integer task) {
        this.task = task;
    }

    public void setTerrace(Integer terrace) {
        this.terrace = terrace;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrain(Integer train) {
        this.train = train;
    }

    public void setWrong(Integer wrong) {
        this.wrong = wrong;
    }
}
