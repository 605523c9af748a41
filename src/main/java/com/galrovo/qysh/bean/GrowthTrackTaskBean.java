/*
 * Holds a date string, several nullable Integer task counters and a list of per-type entries, each
 * carried by the nested TaskListDTO. Every field is public and also reachable through a plain
 * getter and setter pair. There are no defaults, no validation and no derived values, so callers
 * must handle null boxed numbers and a null list themselves.
 */
package com.galrovo.qysh.bean;

import java.util.List;

/**
 * 成长轨迹-任务bean
 */
public class GrowthTrackTaskBean {
    public String date;
    /**
     * finishRate is a boxed Integer and getFinishRate returns it unchanged, so unboxing it when it
     * was never set throws NullPointerException.
     */
    public Integer finishRate;

    public String getDate() {
        return date;
    }

    public Integer getFinishRate() {
        return finishRate;
    }

    public Integer getOverdueNum() {
        return overdueNum;
    }

    public List<TaskListDTO> getTaskList() {
        return taskList;
    }

    public Integer getTaskNum() {
        return taskNum;
    }

    public Integer getUnFinishNum() {
        return unFinishNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFinishRate(Integer finishRate) {
        this.finishRate = finishRate;
    }

    public void setOverdueNum(Integer overdueNum) {
        this.overdueNum = overdueNum;
    }

    public void setTaskList(List<TaskListDTO> taskList) {
        this.taskList = taskList;
    }

    public void setTaskNum(Integer taskNum) {
        this.taskNum = taskNum;
    }

    public void setUnFinishNum(Integer unFinishNum) {
        this.unFinishNum = unFinishNum;
    }

    public Integer overdueNum;
    public Integer taskNum;
    public Integer unFinishNum;
    public List<TaskListDTO> taskList;

    /**
     * Element type of taskList. num and time are primitive ints and read 0 when never set, while
     * average, rate and taskType stay null until they are assigned.
     */
    public static class TaskListDTO {
        public Integer average;
        public int num;
        public Integer rate;
        public Integer taskType;
        public int time;

        public Integer getAverage() {
            return average;
        }

        public int getNum() {
            return num;
        }

        public Integer getRate() {
            return rate;
        }

        public Integer getTaskType() {
            return taskType;
        }

        public int getTime() {
            return time;
        }

        public void setAverage(Integer average) {
            this.average = average;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRate(Integer rate) {
            this.rate = rate;
        }

        public void setTaskType(Integer taskType) {
            this.taskType = taskType;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
