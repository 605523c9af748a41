/*
 * Carries the values of one submission as a mutable holder: identifiers, scores, timing, a JSON
 * string, file details and per-answer lists. Every field is public and also has a getter and
 * setter, so callers can read or write either way with no checks in between. Seven constructors
 * each fill a different subset of fields. Whatever a constructor leaves out keeps the Java
 * default: null for the boxed and reference fields, false for addShow and 0 for submitFileTime.
 * The class implements Serializable, so instances can go through Java serialization.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;
import java.util.List;

public class SubmitTaskBean implements Serializable {
    public String teacherTaskId;
    public String questionId;
    /**
     * The Double and Integer fields stay null when no constructor or setter assigns them, so
     * readers must check for null before unboxing; unboxing a null into double or int throws
     * NullPointerException.
     */
    public Double score;
    public Double accuracy;
    public Double integrity;
    public Double fluency;
    public Integer source;
    public Integer taskType;
    public Integer submitType;
    public Integer takeTime;
    public String json;
    /**
     * Primitive, so it defaults to false and can't be null; only the fourteen- and eleven-argument
     * constructors and the setter assign it.
     */
    public boolean addShow;
    /**
     * Primitive int that reads as 0 when unset, which can't be told apart from an explicit 0; it
     * is set by the same two constructors as addShow.
     */
    public int submitFileTime;
    public String submitFile;
    /**
     * No constructor assigns customFileType or exercisesResult, so they are null until their
     * setters or a direct field write supply them.
     */
    public Integer customFileType;
    public Integer exercisesResult;

    /**
     * bindId, userAnswer and isCorrect are set together only by the constructor that takes bindId,
     * or else by setters.
     */
    public String bindId;
    /**
     * Both lists are kept by reference, not copied, so later changes to the caller's list show up
     * in this bean.
     */
    public List<String> userAnswer;
    public List<String> isCorrect;

    /**
     * Leaves every field at its default, so all values must come from setters or field writes.
     */
    public SubmitTaskBean() {}

    public Double getAccuracy() {
        return accuracy;
    }

    public String getBindId() {
        return bindId;
    }

    public Integer getCustomFileType() {
        return customFileType;
    }

    public Integer getExercisesResult() {
        return exercisesResult;
    }

    public Double getFluency() {
        return fluency;
    }

    public Double getIntegrity() {
        return integrity;
    }

    public List<String> getIsCorrect() {
        return isCorrect;
    }

    public String getJson() {
        return json;
    }

    public String getQuestionId() {
        return questionId;
    }

    public Double getScore() {
        return score;
    }

    public Integer getSource() {
        return source;
    }

    /**
     * No constructor assigns this field, so it stays null until setSubmitContent or a direct
     * write.
     */
    public String submitContent;

    public String getSubmitContent() {
        return submitContent;
    }

    public String getSubmitFile() {
        return submitFile;
    }

    public int getSubmitFileTime() {
        return submitFileTime;
    }

    public Integer getSubmitType() {
        return submitType;
    }

    public Integer getTakeTime() {
        return takeTime;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public String getTeacherTaskId() {
        return teacherTaskId;
    }

    public List<String> getUserAnswer() {
        return userAnswer;
    }

    public boolean isAddShow() {
        return addShow;
    }

    public void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public void setAddShow(boolean addShow) {
        this.addShow = addShow;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setCustomFileType(Integer customFileType) {
        this.customFileType = customFileType;
    }

    public void setExercisesResult(Integer exercisesResult) {
        this.exercisesResult = exercisesResult;
    }

    public void setFluency(Double fluency) {
        this.fluency = fluency;
    }

    public void setIntegrity(Double integrity) {
        this.integrity = integrity;
    }

    public void setIsCorrect(List<String> isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
    }

    public void setSubmitFile(String submitFile) {
        this.submitFile = submitFile;
    }

    public void setSubmitFileTime(int submitFileTime) {
        this.submitFileTime = submitFileTime;
    }

    public void setSubmitType(Integer submitType) {
        this.submitType = submitType;
    }

    public void setTakeTime(Integer takeTime) {
        this.takeTime = takeTime;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public void setTeacherTaskId(String teacherTaskId) {
        this.teacherTaskId = teacherTaskId;
    }

    /**
     * Stores the given reference as it is; passing null clears the answers.
     */
    public void setUserAnswer(List<String> userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Fills fourteen fields, including accuracy, integrity and fluency; customFileType,
     * exercisesResult, bindId, userAnswer, isCorrect and submitContent stay null.
     */
    public SubmitTaskBean(String teacherTaskId, String questionId, Double score, Double accuracy, Double integrity, Double fluency, Integer source, Integer taskType, Integer submitType, Integer takeTime, String json, boolean addShow, int submitFileTime, String submitFile) {
        this.teacherTaskId = teacherTaskId;
        this.questionId = questionId;
        this.score = score;
        this.accuracy = accuracy;
        this.integrity = integrity;
        this.fluency = fluency;
        this.source = source;
        this.taskType = taskType;
        this.submitType = submitType;
        this.takeTime = takeTime;
        this.json = json;
        this.addShow = addShow;
        this.submitFileTime = submitFileTime;
        this.submitFile = submitFile;
    }

    /**
     * Sets only the identifying fields, so score, takeTime, json and the other boxed values stay
     * null and addShow is false. For example, after new SubmitTaskBean("7", "9", 1, 2, 3),
     * getScore() returns null.
     */
    public SubmitTaskBean(String teacherTaskId, String questionId, Integer source, Integer taskType, Integer submitType) {
        this.teacherTaskId = teacherTaskId;
        this.questionId = questionId;
        this.source = source;
        this.taskType = taskType;
        this.submitType = submitType;
    }

    /**
     * Same as the five-argument form plus takeTime; Java picks between the two by argument count.
     */
    public SubmitTaskBean(String teacherTaskId, String questionId, Integer source, Integer taskType, Integer submitType, Integer takeTime) {
        this.teacherTaskId = teacherTaskId;
        this.questionId = questionId;
        this.source = source;
        this.taskType = taskType;
        this.submitType = submitType;
        this.takeTime = takeTime;
    }

    /**
     * Adds score and json but leaves accuracy, integrity and fluency null, unlike the
     * fourteen-argument constructor.
     */
    public SubmitTaskBean(String teacherTaskId, String questionId, Double score, Integer source, Integer taskType, Integer submitType, Integer takeTime, String json) {
        this.teacherTaskId = teacherTaskId;
        this.questionId = questionId;
        this.score = score;
        this.source = source;
        this.taskType = taskType;
        this.submitType = submitType;
        this.takeTime = takeTime;
        this.json = json;
    }

    /**
     * Same as the eight-argument score and json form plus addShow, submitFileTime and submitFile;
     * accuracy, integrity and fluency still stay null.
     */
    public SubmitTaskBean(String teacherTaskId, String questionId, Double score, Integer source, Integer taskType, Integer submitType, Integer takeTime, String json, boolean addShow,int submitFileTime, String submitFile) {
        this.teacherTaskId = teacherTaskId;
        this.questionId = questionId;
        this.score = score;
        this.source = source;
        this.taskType = taskType;
        this.submitType = submitType;
        this.takeTime = takeTime;
        this.json = json;
        this.addShow = addShow;
        this.submitFileTime = submitFileTime;
        this.submitFile = submitFile;
    }

    /**
     * Sets only teacherTaskId, taskType and submitType; questionId and source stay null.
     */
    public SubmitTaskBean(String teacherTaskId, Integer taskType, Integer submitType) {
        this.teacherTaskId = teacherTaskId;
        this.taskType = taskType;
        this.submitType = submitType;
    }

    /**
     * The only constructor that sets bindId, userAnswer and isCorrect; score, takeTime and json
     * stay null, and both lists are stored by reference.
     */
    public SubmitTaskBean(String teacherTaskId, String bindId, String questionId, Integer source, Integer taskType, Integer submitType, List<String> userAnswer, List<String> isCorrect) {
        this.teacherTaskId = teacherTaskId;
        this.bindId = bindId;
        this.questionId = questionId;
        this.source = source;
        this.taskType = taskType;
        this.submitType = submitType;
        this.userAnswer = userAnswer;
        this.isCorrect = isCorrect;
    }
}
