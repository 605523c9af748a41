/*
 * Holds detail values for one accumulation item. Every getter replaces a null field with a
 * default, so callers can read without null checks. The defaults are 0 for most counts, an empty
 * string for id and name, a new empty list for studyList, and -1 for type.
 */
package com.galrovo.qysh.bean;

import java.util.ArrayList;
import java.util.List;

public class AccumulationDetailBean {
    public Integer beansNm;

    public Integer dayNum;

    public String id;

    public Integer member;

    public String name;

    public Integer receive;

    /**
     * When this is null, getStudyList returns a fresh ArrayList each call, so items added to that
     * result are not kept; call setStudyList to store a list.
     */
    public List<String> studyList;

    public Integer studyNum;

    public Integer type;

    public Integer userNum;

    /**
     * The getters never return null, but the public fields still can hold null when read directly.
     */
    public Integer getBeansNm() {
        return null == beansNm ? 0 : beansNm;
    }

    public Integer getDayNum() {
        return null == dayNum ? 0 : dayNum;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public Integer getMember() {
        return null == member ? 0 : member;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public Integer getReceive() {
        return null == receive ? 0 : receive;
    }

    public List<String> getStudyList() {
        return null == studyList ? new ArrayList<>() : studyList;
    }

    public Integer getStudyNum() {
        return null == studyNum ? 0 : studyNum;
    }

    /**
     * A null type reads as -1 rather than 0, so callers can tell a missing type from one coded 0;
     * for example, a bean with no type set returns -1.
     */
    public Integer getType() {
        return null == type ? -1 : type;
    }

    public Integer getUserNum() {
        return null == userNum ? 0 : userNum;
    }

    public void setBeansNm(Integer beansNm) {
        this.beansNm = beansNm;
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

    public void setReceive(Integer receive) {
        this.receive = receive;
    }

    public void setStudyList(List<String> studyList) {
        this.studyList = studyList;
    }

    public void setStudyNum(Integer studyNum) {
        this.studyNum = studyNum;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }
}
