/*
 * Holds the progress data of one task entry, its list of missions and a list of game records, each
 * record kept in the nested TaskWorkGameListBean. Both classes implement Serializable, so they can
 * take part in Java serialization. The only constructor takes the mission list, and the remaining
 * fields are filled through setters or direct field writes. Getters for the lesson name and the
 * game lists substitute empty values for null; the other getters return fields as stored.
 */
package com.galrovo.qysh.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskWorkInfoBean implements Serializable {
    public int accumulation;//累计
    public String activityConfigId;
    public int baseType;
    public int bean;
    public String bindId;
    public String cardQuestionTaskId;
    public int complete;//完成进度
    public String endDate;
    public String lessonName;
    public int num;
    public List<TaskWorkGameListBean> popList;//游戏数据
    public long receiveId;
    public int status;//状态
    public int type;
    public List<TaskMissionListBean> missionList;//任务数据

    /**
     * No no-argument constructor is declared, so code that builds this type must supply a mission
     * list, which may be null since it is stored unchecked.
     */
    public TaskWorkInfoBean(List<TaskMissionListBean> missionList) {
        this.missionList = missionList;
    }

    public int getAccumulation() {
        return accumulation;
    }

    public String getActivityConfigId() {
        return activityConfigId;
    }

    public int getBaseType() {
        return baseType;
    }

    public int getBean() {
        return bean;
    }

    public String getBindId() {
        return bindId;
    }

    public String getCardQuestionTaskId() {
        return cardQuestionTaskId;
    }

    public int getComplete() {
        return complete;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either case returns "".
     */
    public String getLessonName() {
        return TextUtils.isEmpty(lessonName) ? "" : lessonName;
    }

    /**
     * Returns the stored list, which may be null; no empty-list default is applied here.
     */
    public List<TaskMissionListBean> getMissionList() {
        return missionList;
    }

    public int getNum() {
        return num;
    }

    /**
     * A null field yields a new empty list on each call that is never stored, so items added to it
     * are lost; use setPopList to attach a list.
     */
    public List<TaskWorkGameListBean> getPopList() {
        return popList == null ? new ArrayList<>() : popList;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAccumulation(int accumulation) {
        this.accumulation = accumulation;
    }

    public void setActivityConfigId(String activityConfigId) {
        this.activityConfigId = activityConfigId;
    }

    public void setBaseType(int baseType) {
        this.baseType = baseType;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setCardQuestionTaskId(String cardQuestionTaskId) {
        this.cardQuestionTaskId = cardQuestionTaskId;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setMissionList(List<TaskMissionListBean> missionList) {
        this.missionList = missionList;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPopList(List<TaskWorkGameListBean> popList) {
        this.popList = popList;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class TaskWorkGameListBean implements Serializable {
        /**
         * Each getter in this class returns an empty value for null, but only setGameList
         * normalises on write; setResultList and the other setters store null as given.
         */
        public List<String> gameList;//通过过关数据
        public Integer gameTime;//游戏时间
        public String id;//游戏id
        public List<String> resultList;//游戏结果

        public List<String> getGameList() {
            return gameList == null ? new ArrayList<>() : gameList;
        }

        /**
         * Null maps to 0, so an unset time and a zero time read the same.
         */
        public Integer getGameTime() {
            return gameTime == null ? 0 : gameTime;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public List<String> getResultList() {
            return resultList == null ? new ArrayList<>() : resultList;
        }

        public void setGameList(List<String> gameList) {
            this.gameList = gameList == null ? new ArrayList<>() : gameList;
        }

        public void setGameTime(Integer gameTime) {
            this.gameTime = gameTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setResultList(List<String> resultList) {
            this.resultList = resultList;
        }
    }
}
