/*
 * Holds one plan entry whose getters never return null: the counts fall back to 0, the strings to
 * "" and type to -1.
 */
package com.galrovo.qysh.bean;

/**
 * 日常计划
 */
public class PlanListBean {

    public Integer dayNum;
    public String id;
    public Integer member;
    public String name;
    public Integer num;
    public Integer type;

    /**
     * The fields are public, so reading dayNum directly bypasses this 0 default.
     */
    public Integer getDayNum() {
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

    public Integer getType() {
        // -1 stands for a missing type, so a stored type of -1 cannot be told apart from an unset
        // one.
        return type == null ? -1 : type;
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

    public void setType(Integer type) {
        this.type = type;
    }
}
