/*
 * Serializable class ranking row holding a rank, school and class names, a num value and a total
 * charm.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class DressUpClassRankBean implements Serializable {

    public Integer rank;
    public String schoolName;
    public String className;
    public Integer num;
    public Integer allCharm;

    /**
     * The Integer getters return null when a field is unset, so callers that compare or unbox
     * rank, num or allCharm must check first. The school and class names fall back to empty
     * strings.
     */
    public Integer getRank() {
        return rank;
    }

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public String getClassName() {
        return className == null ? "" : className;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getAllCharm() {
        return allCharm;
    }
}
