/*
 * Carries a grade id, grade label, volume, title and integer type as public mutable fields with
 * plain accessors. The string getters pass null through unchanged.
 */
package com.galrovo.qysh.bean;

public class AccumulationRecommendBean {

    /**
     * gradeId : string
     * gradeString : string
     * volume : string
     * title : string
     * type : 0
     */

    public String gradeId;
    public String gradeString;
    public String volume;
    public String title;
    /**
     * This is a primitive int, so an unset type reads as 0, which cannot be told apart from an
     * explicit type of 0.
     */
    public int type;

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeString() {
        return gradeString;
    }

    public void setGradeString(String gradeString) {
        this.gradeString = gradeString;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
