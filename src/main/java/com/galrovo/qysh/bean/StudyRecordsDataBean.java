/*
 * Holds a day count, a study count and two lists of StudyRecordPackageBean, one for finished and
 * one for in-progress records. The getters give 0 or an empty list in place of null.
 */
package com.galrovo.qysh.bean;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordsDataBean {

    public Integer studyDay;
    public Integer studyNum;
    public List<StudyRecordPackageBean> finishList;
    public List<StudyRecordPackageBean> proceedList;

    public List<StudyRecordPackageBean> getFinishList() {
        // Each call with a null field builds a new ArrayList that is not stored, so items added to
        // it are lost. Use setFinishList to keep a list; getProceedList behaves the same way.
        return finishList == null ? new ArrayList<>() : finishList;
    }

    public List<StudyRecordPackageBean> getProceedList() {
        return proceedList == null ? new ArrayList<>() : proceedList;
    }

    public Integer getStudyDay() {
        return studyDay == null ? 0 : studyDay;
    }

    public Integer getStudyNum() {
        return studyNum == null ? 0 : studyNum;
    }

    public void setFinishList(List<StudyRecordPackageBean> finishList) {
        this.finishList = finishList;
    }

    public void setProceedList(List<StudyRecordPackageBean> proceedList) {
        this.proceedList = proceedList;
    }

    public void setStudyDay(Integer studyDay) {
        this.studyDay = studyDay;
    }

    public void setStudyNum(Integer studyNum) {
        this.studyNum = studyNum;
    }
}
