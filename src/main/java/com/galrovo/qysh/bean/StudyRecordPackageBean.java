/*
 * Holds one record's id, name and time plus four Integer values. Every getter maps null to a
 * default, 0 for the Integers and an empty string for the Strings, so callers can display or
 * compare the values without null checks. The setters still store null as given.
 */
package com.galrovo.qysh.bean;

public class StudyRecordPackageBean {

    public Integer dayNum;
    public String id;
    public Integer member;
    public String name;
    public Integer num;
    public String time;
    public Integer type;

    public Integer getDayNum() {
        // For example, a record built without dayNum returns 0 here, although the field itself
        // stays null.
        return dayNum == null ? 0 : dayNum;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getMember() {
        return member == null ? 0 : member;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Integer getNum() {
        return num == null ? 0 : num;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public void setDayNum(Integer dayNum) {
        this.dayNum = dayNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember(Integer member) {
        this.member = member;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
