/*
 * Pairs a number with a unit label and can also carry four task counts. Its two constructors
 * differ only in whether those counts are filled in.
 */
package com.galrovo.qysh.bean;

public class GrowthTrackHabitLabelBean {
    /**
     * 数值
     */
    public int num;

    /**
     * 数值单位
     */
    public String name;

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
     * The short constructor leaves all four task counts null; only num, a primitive, is always
     * set.
     */
    public GrowthTrackHabitLabelBean(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public Integer getContinuous() {
        return continuous;
    }

    public String getName() {
        return name;
    }

    /**
     * num is a primitive int, so it never reads null, unlike the boxed task counts.
     */
    public int getNum() {
        return num;
    }

    public Integer getOverdue() {
        return overdue;
    }

    public Integer getTaskFinishNum() {
        return taskFinishNum;
    }

    public Integer getUnFinish() {
        return unFinish;
    }

    public void setContinuous(Integer continuous) {
        this.continuous = continuous;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOverdue(Integer overdue) {
        this.overdue = overdue;
    }

    public void setTaskFinishNum(Integer taskFinishNum) {
        this.taskFinishNum = taskFinishNum;
    }

    public void setUnFinish(Integer unFinish) {
        this.unFinish = unFinish;
    }

    /**
     * The full constructor sets all six fields in the order num, name, taskFinishNum, overdue,
     * unFinish, continuous; the four Integers share a type, so swapped arguments still compile.
     */
    public GrowthTrackHabitLabelBean(int num, String name, Integer taskFinishNum, Integer overdue, Integer unFinish, Integer continuous) {
        this.num = num;
        this.name = name;
        this.taskFinishNum = taskFinishNum;
        this.overdue = overdue;
        this.unFinish = unFinish;
        this.continuous = continuous;
    }
}
