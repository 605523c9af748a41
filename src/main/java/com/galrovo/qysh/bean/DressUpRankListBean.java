/*
 * Serializable ranking row for one student: a Long studentId, name, avatar, and Integer rank and
 * allCharm. Only getName maps null to an empty string; the other getters may return null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class DressUpRankListBean implements Serializable {

    public Long studentId;
    public String name;
    public String avatar;
    public Integer rank;
    public Integer allCharm;

    public Long getStudentId() {
        return studentId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getAllCharm() {
        return allCharm;
    }
}
