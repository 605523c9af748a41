/*
 * Pairs a type string with a list of StudyRecordPackageBean entries, both set through the
 * constructor. Unlike the entries' own getters, these return null when a value was left unset or
 * set to null.
 */
package com.galrovo.qysh.bean;

import java.util.List;

public class StudyRecordsBean {
    public List<StudyRecordPackageBean> doingList;
    public String type;


    public StudyRecordsBean(String type, List<StudyRecordPackageBean> doingList) {
        this.type = type;
        this.doingList = doingList;
    }

    public List<StudyRecordPackageBean> getDoingList() {
        return doingList;
    }

    public String getType() {
        return type;
    }

    public void setDoingList(List<StudyRecordPackageBean> doingList) {
        this.doingList = doingList;
    }

    public void setType(String type) {
        this.type =  type;
    }

}
