/*
 * Holds one task banner record as public fields with getters and setters, most of them strings.
 * Six getters turn a null field into a fallback value, so code that reads through them never sees
 * null for beans, endDate, id, showName, taskName or taskType; the other getters return the field
 * as it is. Because the fields are public, reading them directly skips those fallbacks. Unlike
 * SubmitTaskBean, the class does not implement Serializable.
 */
package com.galrovo.qysh.bean;

public class TaskBannerBean {

    public String beans;
    public String bookId;
    public String classId;
    public String createDate;
    /**
     * Boxed Boolean, so it can hold null as well as true or false; getDelFlag returns it
     * unchanged.
     */
    public Boolean delFlag;
    public String endDate;
    public String expectTime;
    public String gradeId;
    public String id;
    public String images;
    public String introduce;
    public String lessonId;
    public String publishDate;
    public String questionType;
    public String showName;
    public String sn;
    public String submitType;
    public String taskContent;
    public String taskName;
    /**
     * May hold null in the field itself; only getTaskType replaces that with 0.
     */
    public Integer taskType;
    public String updateDate;
    public String userId;
    public String video;

    /**
     * Falls back to the string "0" rather than "", so a caller that parses it with
     * Integer.parseInt gets 0 instead of a NumberFormatException when the field is unset.
     */
    public String getBeans() {
        return (beans==null?"0":beans);
    }

    public String getBookId() {
        return bookId;
    }

    public String getClassId() {
        return classId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    /**
     * Returns an empty string when unset, so callers that parse or format the date must handle the
     * empty case first.
     */
    public String getEndDate() {
        return (endDate==null?"":endDate);
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getGradeId() {
        return gradeId;
    }

    /**
     * Returns "" for a null id, so an unset id and an empty one look the same to callers.
     */
    public String getId() {
        return (id==null?"":id);
    }

    public String getImages() {
        return images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getShowName() {
        return (showName==null?"":showName);
    }

    public String getSn() {
        return sn;
    }

    public String getSubmitType() {
        return submitType;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public String getTaskName() {
        return (taskName==null?"":taskName);
    }

    /**
     * The conditional mixes int and Integer, so its type is int: a set value is unboxed and then
     * boxed again on return, and null becomes 0. For example, after setTaskType(null) this returns
     * 0 while the field still holds null.
     */
    public Integer getTaskType() {
        return (taskType==null?0:taskType);
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideo() {
        return video;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Accepts null; getTaskType then reports 0.
     */
    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
