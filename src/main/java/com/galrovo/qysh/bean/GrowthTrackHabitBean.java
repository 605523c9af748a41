/*
 * Collects a student's monthly habit figures: login and study days, task counts, minutes, counts
 * for each activity category, and a list of habit entries plus a single habit entry. Every count
 * is a boxed Integer, so an absent value stays null. Only getAverage and getSemesterAll turn null
 * into 0; every other getter passes null through, so callers unboxing those values must check
 * first.
 */
package com.galrovo.qysh.bean;

import java.util.List;

public class GrowthTrackHabitBean {
    /**
     * 月登录天数
     */
    public Integer loginNum;
    /**
     * 月共学习天数
     */
    public Integer semesterNum;
    /**
     * 任务 已完成
     */
    public Integer taskFinishNum;

    /**
     * 任务 已逾期
     */
    public Integer overdue;

    /**
     * 任务 未完成
     */
    public Integer unFinish;

    /**
     * 任务 连续完成
     */
    public Integer continuous;

    /**
     * 本周平均
     */
    public Integer average;
    /**
     * 月共学习分钟
     */
    public Integer semesterAll;
    /**
     * 日期
     */
    public String date;
    /**
     * 登录天数
     */
    public Integer dayNum;
    /**
     * 视听
     */
    public Integer audioNum;

    /**
     * 月累计
     */
    public Integer accumulationNum;

    /**
     * 大乐群
     */
    public Integer activityNum;

    /**
     * 状元卡
     */
    public Integer cardNum;

    /**
     * 错题本
     */
    public Integer wrongNum;

    /**
     * 挑战
     */
    public Integer challengeNum;
    /**
     * 任务
     */
    public Integer taskNum;

    /**
     * 智能教练
     */
    public Integer trainNum;

    /**
     * 习惯列表
     */
    public List<GrowthTrackHabitListBean> habitList;
    /**
     * 习惯
     */
    public GrowthTrackHabitListBean habit;

    public Integer getAccumulationNum() {
        return accumulationNum;
    }

    public Integer getActivityNum() {
        return activityNum;
    }

    public Integer getAudioNum() {
        return audioNum;
    }

    /**
     * Null reads as 0; for example, after setAverage(null) this returns 0 while the field stays
     * null.
     */
    public Integer getAverage() {
        return average == null ? 0 : average;
    }

    public Integer getCardNum() {
        return cardNum;
    }

    public Integer getChallengeNum() {
        return challengeNum;
    }

    public Integer getContinuous() {
        return continuous;
    }

    public String getDate() {
        return date;
    }

    public Integer getDayNum() {
        return dayNum;
    }

    /**
     * A single entry held apart from habitList; nothing here keeps it in step with any element of
     * that list.
     */
    public GrowthTrackHabitListBean getHabit() {
        return habit;
    }

    /**
     * Returns the stored list itself, null until set.
     */
    public List<GrowthTrackHabitListBean> getHabitList() {
        return habitList;
    }

    /**
     * Unlike getAverage, this passes null through, so assigning the result to an int throws when
     * the value is absent.
     */
    public Integer getLoginNum() {
        return loginNum;
    }

    public Integer getOverdue() {
        return overdue;
    }

    /**
     * Same null-to-0 rule as getAverage; the stored field is left untouched.
     */
    public Integer getSemesterAll() {
        return semesterAll == null ? 0 : semesterAll;
    }

    public Integer getSemesterNum() {
        return semesterNum;
    }

    /**
     * Stored as given; no check ties it to taskNum, overdue or unFinish.
     */
    public Integer getTaskFinishNum() {
        return taskFinishNum;
    }

    public Integer getTaskNum() {
        return taskNum;
    }

    public Integer getTrainNum() {
        return trainNum;
    }

    public Integer getUnFinish() {
        return unFinish;
    }

    public Integer getWrongNum() {
        return wrongNum;
    }

    public void setAccumulationNum(Integer accumulationNum) {
        this.accumulationNum = accumulationNum;
    }

    public void setActivityNum(Integer activityNum) {
        this.activityNum = activityNum;
    }

    public void setAudioNum(Integer audioNum) {
        this.audioNum = audioNum;
    }

    public void setAverage(Integer average) {
        this.average = average;
    }

    public void setCardNum(Integer cardNum) {
        this.cardNum = cardNum;
    }

    public void setChallengeNum(Integer challengeNum) {
        this.challengeNum = challengeNum;
    }

    public void setContinuous(Integer continuous) {
        this.continuous = continuous;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayNum(Integer dayNum) {
        this.dayNum = dayNum;
    }

    public void setHabit(GrowthTrackHabitListBean habit) {
        this.habit = habit;
    }

    public void setHabitList(List<GrowthTrackHabitListBean> habitList) {
        this.habitList = habitList;
    }

    public void setLoginNum(Integer loginNum) {
        this.loginNum = loginNum;
    }

    public void setOverdue(Integer overdue) {
        this.overdue = overdue;
    }

    public void setSemesterAll(Integer semesterAll) {
        this.semesterAll = semesterAll;
    }

    public void setSemesterNum(Integer semesterNum) {
        this.semesterNum = semesterNum;
    }

    public void setTaskFinishNum(Integer taskFinishNum) {
        this.taskFinishNum = taskFinishNum;
    }

    public void setTaskNum(Integer taskNum) {
        this.taskNum = taskNum;
    }

    public void setTrainNum(Integer trainNum) {
        this.trainNum = trainNum;
    }

    public void setUnFinish(Integer unFinish) {
        this.unFinish = unFinish;
    }

    public void setWrongNum(Integer wrongNum) {
        this.wrongNum = wrongNum;
    }
}
