/*
 * Models a node in a two-level tree. Each instance carries two ids, a lesson name, a unit number
 * and a selection flag, and sheetLessonVos holds child instances of the same type.
 */
package com.galrovo.qysh.bean;

import java.util.List;

public class AccumulatedPieceBean {
    public String accumulationId;

    public String id;

    public String lessonName;

    public int unit;

    /**
     * This mutable flag has no link to the children; setting it on a parent does not change any
     * sheetLessonVos entry.
     */
    public boolean select;

    public List<AccumulatedPieceBean> sheetLessonVos;

    public String getAccumulationId() {
        return accumulationId;
    }

    public String getId() {
        return id;
    }

    public String getLessonName() {
        return lessonName;
    }

    /**
     * Returns the stored list reference itself, or null, with no empty-list default.
     */
    public List<AccumulatedPieceBean> getSheetLessonVos() {
        return sheetLessonVos;
    }

    public int getUnit() {
        return unit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAccumulationId(String accumulationId) {
        this.accumulationId = accumulationId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSheetLessonVos(List<AccumulatedPieceBean> sheetLessonVos) {
        this.sheetLessonVos = sheetLessonVos;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
