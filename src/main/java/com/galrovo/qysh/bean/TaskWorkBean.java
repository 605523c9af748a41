/*
 * Holds one homework task together with the learner's submission for it, as plain public fields
 * with paired getters and setters. Many String getters return "" instead of null, and the Integer
 * status and submit type fall back to 0, so display code can use them without null checks; the
 * other getters return the raw value. getImages and getSubmitFiles turn a comma-joined file-name
 * field into a new list on each call. Every field is public, so code that reads a field directly
 * skips these defaults.
 */
package com.galrovo.qysh.bean;

import java.util.ArrayList;

public class TaskWorkBean {
    public String bookId;//书籍ID
    /**
     * Most ids here are text, but classId is a boxed Long, so it can be null and must be checked
     * before unboxing.
     */
    public Long classId;//班级id
    public String cover;//图片文件名
    public String createDate;
    public Boolean delFlag;
    /**
     * duration and submitDuration are primitive long, so they read as 0 when never set and cannot
     * signal absence.
     */
    public long duration;//时长
    public String endDate;//截止日期
    public String expectTime;//预计时间
    public String gradeId;//年级ID
    public String id;
    /**
     * Comma-separated list of image file names; read it through getImages to get the split
     * entries.
     */
    public String images;//多张图片 图片 , 分割 文件名
    public String introduce;//简介
    public String lessonId;//课程id
    public String publishDate;//发布日期
    public String questionType;//问题类型 多选 填空 等
    public String sn;
    /**
     * Boxed so a missing value stays null in the field; getStatus maps that null to 0.
     */
    public Integer status;//状态
    public String submitContent;//提交的信息
    public String submitCover;//提交的图片
    public long submitDuration;//提交的时长
    public String submitFile;//提交的文档
    public Integer submitType;//提交的方式
    public String taskContent;//作业内容
    public String taskName;//作业名字
    public Integer taskType;//作业类型
    public String updateDate;
    public String userId;//用户ID
    public String video;//视频

    public String getBookId() {
        return bookId;
    }

    public Long getClassId() {
        return classId;
    }

    public String getCover() {
        return cover==null?"":cover;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public long getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate==null?"":endDate;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a new list on each call, so changes to the returned list never reach the images
     * field; to change the images, call setImages with a new comma-joined string.
     */
    public ArrayList<String> getImages() {
        ArrayList<String> list = new ArrayList<>();
        // Writes "" back into the field when it is null, so after this call a direct read of
        // images sees "" rather than null.
        if (this.images == null) {
            this.images = "";
        }
        // An empty string yields an empty list rather than a list holding one empty name.
        if (this.images.length() > 0) {
            // The regex is a literal comma. String.split keeps empty entries between commas but
            // drops trailing ones: "a,,b" gives a, "", b while "a,b," gives a, b.
            String[] imageArray = this.images.split("\\,");
            for (int i = 0; i < imageArray.length; i++) {
                list.add(imageArray[i]);
            }
        }
        return list;
    }
    public String getIntroduce() {
        return introduce==null?"":introduce;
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

    public String getSn() {
        return sn;
    }

    public Integer getStatus() {
        return status==null?0:status;
    }

    public String getSubmitContent() {
        return submitContent==null?"":submitContent;
    }

    public String getSubmitCover() {
        return submitCover==null?"":submitCover;
    }

    public long getSubmitDuration() {
        return submitDuration;
    }

    public String getSubmitFile() {
        return submitFile==null?"":submitFile;
    }
    /**
     * Splits submitFile the same way getImages splits images, while getSubmitFile returns it
     * unsplit; this method also replaces a null submitFile with "" in the field.
     */
    public ArrayList<String> getSubmitFiles() {
        ArrayList<String> list = new ArrayList<>();
        if (this.submitFile == null) {
            this.submitFile = "";
        }
        if (this.submitFile.length() > 0) {
            String[] imageArray = this.submitFile.split("\\,");
            for (int i = 0; i < imageArray.length; i++) {
                list.add(imageArray[i]);
            }
        }
        return list;
    }
    public Integer getSubmitType() {
        // Null maps to 0, the same default getStatus uses, so a stored 0 and a missing value look
        // alike to callers.
        return submitType==null?0:submitType;
    }

    public String getTaskContent() {
        return taskContent==null?"":taskContent;
    }

    public String getTaskName() {
        return taskName==null?"":taskName;
    }

    /**
     * Unlike status and submitType, taskType is returned as stored and may be null.
     */
    public Integer getTaskType() {
        return taskType;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideo() {
        return video==null?"":video;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubmitContent(String submitContent) {
        this.submitContent = submitContent;
    }

    public void setSubmitCover(String submitCover) {
        this.submitCover = submitCover;
    }

    public void setSubmitDuration(long submitDuration) {
        this.submitDuration = submitDuration;
    }

    public void setSubmitFile(String submitFile) {
        this.submitFile = submitFile;
    }

    public void setSubmitType(Integer submitType) {
        this.submitType = submitType;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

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
