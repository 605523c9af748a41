/*
 * Serializable user profile. It holds identity and naming strings, an avatar, sex, a beans value
 * stored as a string, grade, volume, school and class details, a VIP expiry string and three
 * Integer counters. Most string getters return an empty string for null. getAvatar, getGradeId,
 * getSchoolId and getVipExprieTime return the raw field, though, and the three counters may be
 * null. Only username and beans have setters, so these two can be updated in place.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    public String id;
    public String username;
    public String name;
    public String avatar;
    public String sex;
    public String beans;
    public String gradeId;
    public String gradeName;
    public String volume;
    public String schoolId;
    public String schoolName;
    public String className;
    public String vipExprieTime;
    public Integer dynamicCount;
    public Integer followCount;
    public Integer fansCount;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    /**
     * beans is a String, so doing arithmetic with it needs parsing. An unset value reads as an
     * empty string, which Integer.parseInt rejects with NumberFormatException.
     */
    public String getBeans() {
        return beans == null ? "" : beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public String getVolume() {
        return volume == null ? "" : volume;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public String getClassName() {
        return className == null ? "" : className;
    }

    public String getVipExprieTime() {
        return vipExprieTime;
    }

    /**
     * The counters are boxed, so unboxing a missing count into an int throws NullPointerException.
     */
    public Integer getDynamicCount() {
        return dynamicCount;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public Integer getFansCount() {
        return fansCount;
    }
}
