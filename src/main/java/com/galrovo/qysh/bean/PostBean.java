/*
 * Represents a post with author details, a comma-separated file string, counters, an optional
 * avatar list and a vote flag. getImages turns file into a list of addresses. getAvatarList and
 * the content, cover and duration getters replace null with empty values or "00:00"; the other
 * getters return fields as stored.
 */
package com.galrovo.qysh.bean;

import java.util.ArrayList;
import java.util.List;

public class PostBean {

    public String id;
    public String file;
    public Integer fileType;
    public String studentId;
    public String createDate;
    public Integer praised;
    public String avatar;
    public String name;
    public String dateString;
    public String content;
    public String cover;
    public String duration;

    public List<String> getAvatarList() {
        return avatarList == null ? new ArrayList<>() : avatarList;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public String getDuration() {
        // A missing duration reads as "00:00" rather than null or an empty string.
        return duration == null ? "00:00" : duration;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    // 按逗号拆分 file 得到图片地址列表
    public ArrayList<String> getImages() {
        // A new list is built on every call, so edits to the returned list never reach file.
        ArrayList<String> images = new ArrayList<>();
        // A null file is replaced with "" in the field itself, so getFile returns "" after this
        // method has run.
        if (null == file) {
            file = "";
        }
        // An empty file skips splitting and returns an empty list, because split on "" would give
        // one empty string.
        if (file.length() > 0) {
            // Splitting on a plain comma keeps empty entries between commas but drops trailing
            // ones, so "a.jpg,,b.jpg," gives ["a.jpg", "", "b.jpg"]. Nothing is trimmed, so
            // "a.jpg, b.jpg" yields " b.jpg" with a leading space.
            String[] imageArray = file.split("\\,");
            for (int i = 0; i < imageArray.length; i++) {
                images.add(imageArray[i]);
            }
        }
        return images;
    }

    public String getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    public Integer getFileType() {
        return fileType;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Integer getPraised() {
        return praised;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getDateString() {
        return dateString;
    }

    public Boolean getVote() {
        return vote;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setPraised(Integer praised) {
        this.praised = praised;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setVote(Boolean vote) {
        this.vote = vote;
    }


    public List<String> avatarList;
    /**
     * vote is a boxed Boolean and getVote returns it unchanged, so it may be null.
     */
    public Boolean vote;//是否点赞
}
