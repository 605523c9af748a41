/*
 * Holds one mission or question entry: ids, type codes, text content, a lesson name and several
 * nested lists of other bean types. It implements Serializable, and its fields are public with
 * getters and setters. Only getLessonName adds logic, using Android's TextUtils to turn a null or
 * empty name into "". The boolean isCorrect field is exposed through isCorrect() and setCorrect(),
 * so bean-style tools see a property named correct. select is a separate flag with its own
 * isSelect and setSelect.
 */
package com.galrovo.qysh.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable only marks the class; serializing an instance also needs each list and each element
 * in it to be serializable.
 */
public class TaskMissionListBean implements Serializable {
    public long id;
    public long activityConfigId;
    public int type;
    public long questionId;
    public int time;
    public String title;
    public int titleType;
    public String content;
    /**
     * The list fields stay null until set, and their getters and setters pass the same list object
     * in and out without copying.
     */
    public List<ExerciseBean> interactiveList;
    public String description;
    public int status;
    public List<AnalysisListBean> analysisList;
    public int unit;
    public String lessonName;

    public List<ResultListBean> resultList;
    public String typeName;
    /**
     * Named like a getter, so its accessors are isCorrect() and setCorrect(boolean) rather than
     * getIsCorrect and setIsCorrect.
     */
    public boolean isCorrect;
    public boolean select;
    public String exerciseType;
    public String image;
    public String file;
    public List<QuestionArrayBean> questionArray;
    public String wrongCreateTime;

    /**
     * Declared apart from the other fields but handled the same way: a primitive int that defaults
     * to 0.
     */
    public int textInventoryType;

    public long getActivityConfigId() {
        return activityConfigId;
    }

    public List<AnalysisListBean> getAnalysisList() {
        return analysisList;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public String getFile() {
        return file;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<ExerciseBean> getInteractiveList() {
        return interactiveList;
    }

    /**
     * TextUtils.isEmpty is true for null and for a string of length 0, so both cases return "";
     * any other string, even one of spaces, comes back unchanged.
     */
    public String getLessonName() {
        return TextUtils.isEmpty(lessonName)?"":lessonName;
    }

    public List<QuestionArrayBean> getQuestionArray() {
        return questionArray;
    }

    public long getQuestionId() {
        return questionId;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public int getStatus() {
        return status;
    }

    public int getTextInventoryType() {
        return textInventoryType;
    }

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleType() {
        return titleType;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUnit() {
        return unit;
    }

    public String getWrongCreateTime() {
        return wrongCreateTime;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setActivityConfigId(long activityConfigId) {
        this.activityConfigId = activityConfigId;
    }

    public void setAnalysisList(List<AnalysisListBean> analysisList) {
        this.analysisList = analysisList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Assigns the isCorrect field without this., since the parameter is named correct and nothing
     * shadows the field.
     */
    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInteractiveList(List<ExerciseBean> interactiveList) {
        this.interactiveList = interactiveList;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setQuestionArray(List<QuestionArrayBean> questionArray) {
        this.questionArray = questionArray;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * A plain flag with no link to isCorrect; setting one does not change the other.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTextInventoryType(int textInventoryType) {
        this.textInventoryType = textInventoryType;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setWrongCreateTime(String wrongCreateTime) {
        this.wrongCreateTime = wrongCreateTime;
    }
}
