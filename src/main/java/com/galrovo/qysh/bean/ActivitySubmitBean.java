/*
 * Holds one answer a user submits for an activity question, and can be sent as a serialized
 * object. It has two constructors for two shapes of submission. The first carries the user's
 * answers next to the correct ones as string lists. The second carries one text answer plus four
 * numeric marks. Every field is public and also has a plain getter and setter, so callers may read
 * or write either way. Nothing is checked, derived or defaulted, so whichever group of fields the
 * chosen constructor skips stays null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;
import java.util.List;

public class ActivitySubmitBean implements Serializable {

    /**
     * 活动试题id
     */
    public String questionId;
    /**
     * 活动类型
     */
    public Integer activityType;
    /**
     * 活动配置ID
     */
    public String activityConfigId;

    /**
     * Accuracy, integrity, fluency and score are boxed Doubles that only the second constructor or
     * their setters fill. After the list-based constructor they are null, so unboxing them without
     * a null check throws NullPointerException.
     */
    public Double accuracy;

    public Double integrity;

    public Double fluency;

    public Double score;

    /**
     * Set only by the second constructor or setSubmitContent. The list-based constructor leaves it
     * null, and the class never joins the answer lists into this text.
     */
    public String submitContent;

    /**
     * 用户填的内容
     */
    public List<String> userAnswer;
    /**
     * 正确的答案
     */
    public List<String> correctList;
    /**
     * 完成时长
     */
    public Integer completionTime;

    /**
     * Builds a list-style submission. The two lists are stored by reference, so later changes the
     * caller makes to them show up in this bean. The text and all four marks stay null.
     */
    public ActivitySubmitBean(String questionId, Integer activityType, String activityConfigId,
                              List<String> userAnswer, List<String> correctList, Integer completionTime) {
        this.questionId = questionId;
        this.activityType = activityType;
        this.activityConfigId = activityConfigId;
        this.userAnswer = userAnswer;
        this.correctList = correctList;
        this.completionTime = completionTime;
    }

    /**
     * Builds a text-and-marks submission. Parameter order differs from field order, for example
     * score comes before accuracy, so a call that swaps two Double arguments still compiles. The
     * userAnswer and correctList fields stay null.
     */
    public ActivitySubmitBean(String questionId, Integer activityType, String activityConfigId,
                              String submitContent, Integer completionTime, Double score, Double accuracy, Double integrity, Double fluency) {
        this.questionId = questionId;
        this.activityType = activityType;
        this.activityConfigId = activityConfigId;
        this.submitContent = submitContent;
        this.completionTime = completionTime;
        this.score = score;
        this.accuracy = accuracy;
        this.integrity = integrity;
        this.fluency = fluency;
    }

    /**
     * Returns the boxed value as stored, which is null unless the second constructor or
     * setAccuracy supplied it.
     */
    public Double getAccuracy() {
        return accuracy;
    }

    public String getActivityConfigId() {
        return activityConfigId;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public Integer getCompletionTime() {
        return completionTime;
    }

    public List<String> getCorrectList() {
        return correctList;
    }

    public Double getFluency() {
        return fluency;
    }

    public Double getIntegrity() {
        return integrity;
    }

    public String getQuestionId() {
        return questionId;
    }

    public Double getScore() {
        return score;
    }

    public String getSubmitContent() {
        return submitContent;
    }

    public List<String> getUserAnswer() {
        return userAnswer;
    }

    public void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public void setActivityConfigId(String activityConfigId) {
        this.activityConfigId = activityConfigId;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setCompletionTime(Integer completionTime) {
        this.completionTime = completionTime;
    }

    public void setCorrectList(List<String> correctList) {
        this.correctList = correctList;
    }

    public void setFluency(Double fluency) {
        this.fluency = fluency;
    }

    public void setIntegrity(Double integrity) {
        this.integrity = integrity;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
    }

    public void setUserAnswer(List<String> userAnswer) {
        this.userAnswer = userAnswer;
    }
}
