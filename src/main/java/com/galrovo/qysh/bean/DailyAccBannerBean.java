/*
 * Holds one banner entry for daily accumulation, with getters that never return null. Each String
 * getter gives "" and each Integer getter gives 0 when its field is unset. Setters store values
 * unchanged, so the public fields themselves can still be null.
 */
package com.galrovo.qysh.bean;

public class DailyAccBannerBean {

    public Integer member;
    public Integer beansNum;
    public String avatar;
    public String name;
    public String schoolName;
    public String time;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public Integer getBeansNum() {
        // An unset count and a real 0 both come back as 0.
        return beansNum == null ? 0 : beansNum;
    }

    public Integer getMember() {
        return member == null ? 0 : member;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSchoolName() {
        return schoolName == null ? "" :schoolName;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBeansNum(Integer beansNum) {
        this.beansNum = beansNum;
    }

    public void setMember(Integer member) {
        this.member = member;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
