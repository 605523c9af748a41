/*
 * Holds one ranking row for a student: name, avatar, level, total time and rank text. Getters
 * replace null text with "" and a null level with 0.
 */
package com.galrovo.qysh.bean;

public class TermsIdiomsRankBean {
    public String allTime;
    public String avatar;
    public Integer level;
    public String name;
    public String rank;//排名
    public long studentId;

    public String getAllTime() {
        return allTime == null ? "" : allTime;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public Integer getLevel() {
        return level == null ? 0 : level;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getRank() {
        // rank is text, so a missing rank is returned as a fixed Chinese label meaning not ranked
        // rather than as a number.
        return rank == null ? "未上榜" : rank;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }
}
