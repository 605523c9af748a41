/*
 * Holds the detail of one submitted task: ids, completion state, timing, scores, teacher feedback,
 * submitted content and a nested list of TaskMissionListBean entries. Unlike SubmitTaskBean, the
 * ids are long and the scores and counters are primitives, so an unset value reads as 0, 0.0 or
 * false and can't be told from a real zero. Fields are public and mirrored by plain getters and
 * setters with no defaults or checks. The mission list is this class's only link to another bean
 * type, and it is handed out and stored by reference.
 */
package com.galrovo.qysh.bean;

import java.util.List;

public class TaskDetailBean {

    public String id;
    public String createDate;
    public String updateDate;
    public boolean delFlag;
    /**
     * Stored as long, whereas SubmitTaskBean keeps teacherTaskId and questionId as String, so
     * moving values between the two needs a conversion.
     */
    public long teacherTaskId;
    public long questionId;
    public long studentId;
    public int finish;
    public long finishTime;
    public int takeTime;
    public double score;
    public String teacherAssess;
    public String json;
    public int source;
    /**
     * An int rather than a boolean, so any integer can be stored; this class gives no meaning to
     * particular values.
     */
    public int isFinishItOnTime;
    public String submitContent;
    public double accuracy;
    public double integrity;
    public double fluency;
    /**
     * Null until it is set, since no constructor or initializer fills it.
     */
    public List<TaskMissionListBean> missionList;
    public int taskType;
    public String submitFile;
    public int submitType;
    public int customFileType;
    public String errorContent;
    /**
     * A String here, whereas SubmitTaskBean holds exercisesResult as an Integer.
     */
    public String exercisesResult;

    public double getAccuracy() {
        return accuracy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getCustomFileType() {
        return customFileType;
    }

    public String getErrorContent() {
        return errorContent;
    }

    public String getExercisesResult() {
        return exercisesResult;
    }

    public int getFinish() {
        return finish;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public double getFluency() {
        return fluency;
    }

    public String getId() {
        return id;
    }

    public double getIntegrity() {
        return integrity;
    }

    public int getIsFinishItOnTime() {
        return isFinishItOnTime;
    }

    public String getJson() {
        return json;
    }

    /**
     * Returns the same list object the field holds, so a caller that changes it changes this
     * bean's list.
     */
    public List<TaskMissionListBean> getMissionList() {
        return missionList;
    }

    public long getQuestionId() {
        return questionId;
    }

    public double getScore() {
        return score;
    }

    public int getSource() {
        return source;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getSubmitContent() {
        return submitContent;
    }

    public String getSubmitFile() {
        return submitFile;
    }

    public int getSubmitType() {
        return submitType;
    }

    public int getTakeTime() {
        return takeTime;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTeacherAssess() {
        return teacherAssess;
    }

    public long getTeacherTaskId() {
        return teacherTaskId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Following the JavaBeans naming for primitive boolean, the getter is isDelFlag rather than
     * getDelFlag.
     */
    public boolean isDelFlag() {
        return delFlag;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCustomFileType(int customFileType) {
        this.customFileType = customFileType;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    public void setExercisesResult(String exercisesResult) {
        this.exercisesResult = exercisesResult;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFluency(double fluency) {
        this.fluency = fluency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegrity(double integrity) {
        this.integrity = integrity;
    }

    public void setIsFinishItOnTime(int isFinishItOnTime) {
        this.isFinishItOnTime = isFinishItOnTime;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * Stores the list reference as given; no copy is made.
     */
    public void setMissionList(List<TaskMissionListBean> missionList) {
        this.missionList = missionList;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
    }

    public void setSubmitFile(String submitFile) {
        this.submitFile = submitFile;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    public void setTakeTime(int takeTime) {
        this.takeTime = takeTime;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTeacherAssess(String teacherAssess) {
        this.teacherAssess = teacherAssess;
    }

    public void setTeacherTaskId(long teacherTaskId) {
        this.teacherTaskId = teacherTaskId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
