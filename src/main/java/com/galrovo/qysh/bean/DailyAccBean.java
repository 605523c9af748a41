/*
 * Groups daily accumulation entries under a grade, and the nested AccumulationListDTO describes
 * each entry. Every getter in both classes replaces null with an empty value: "" for Strings, 0
 * for Integers and a new empty list for the list. Setters store whatever they are given, so the
 * fields can still hold null.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

import java.util.ArrayList;
import java.util.List;

public class DailyAccBean {

    public String gradeName;
    public String gradeId;
    public List<AccumulationListDTO> accumulationList;

    public List<AccumulationListDTO> getAccumulationList() {
        // When the field is null, each call returns a new ArrayList that is never stored, so
        // anything added to it is lost. For example, calling getAccumulationList().add(x) on an
        // unset bean still leaves the next call returning an empty list. Call setAccumulationList
        // to keep a list.
        return accumulationList == null ? new ArrayList<>() :accumulationList;
    }

    public String getGradeId() {
        return gradeId == null ? "" : gradeId;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public void setAccumulationList(List<AccumulationListDTO> accumulationList) {
        this.accumulationList = accumulationList;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * Inherits from BaseSelectBean while also holding the fields below, and each getter here reads
     * only a field declared in this class.
     */
    public static class AccumulationListDTO  extends BaseSelectBean {

        public String gradeId;
        public String receiveId;
        public String id;
        public String name;
        public Integer type;
        /**
         * progress is a String while progressNum is an Integer. They are set independently, and
         * nothing here keeps them consistent.
         */
        public String progress;
        public Integer todayNum;
        public Integer beansNum;
        public Integer progressNum;
        public Integer member;

        public Integer getBeansNum() {
            return beansNum == null ? 0 : beansNum;
        }

        public String getGradeId() {
            return gradeId == null ? "" : gradeId;
        }

        public String getId() {
            return id == null ? "" :id;
        }

        public Integer getMember() {
            return member == null ? 0 : member;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getProgress() {
            return progress == null ? "" : progress;
        }

        public Integer getProgressNum() {
            return progressNum == null ? 0 : progressNum;
        }

        public String getReceiveId() {
            return receiveId == null ? "" : receiveId;
        }

        public Integer getTodayNum() {
            return todayNum == null ? 0 : todayNum;
        }

        public Integer getType() {
            // A null type reads as 0, which cannot be told apart from a type explicitly set to 0.
            return type == null ? 0 : type;
        }

        public void setBeansNum(Integer beansNum) {
            this.beansNum = beansNum;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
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

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setProgressNum(Integer progressNum) {
            this.progressNum = progressNum;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }

        public void setTodayNum(Integer todayNum) {
            this.todayNum = todayNum;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
