/*
 * Holds one grade entry with text labels, a numeric code, an id and a selection flag. It is
 * Serializable, and its fields and accessors map one to one.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class GradeListBean implements Serializable {
    /**
     * 学段
     */
    public String volume;
    /**
     * 年级
     */
    public String grade;
    /**
     * 学段code
     */
    public int volumeNum;

    /**
     * 班级ID
     */
    public Long gradeId;

    /**
     * 是否选中
     */
    public boolean select;


    public String getGrade() {
        return grade;
    }

    /**
     * gradeId is a boxed Long, so it can be null, unlike volumeNum, which reads 0 when unset;
     * unboxing a null result into a long throws NullPointerException.
     */
    public Long getGradeId() {
        return gradeId;
    }

    public String getVolume() {
        return volume;
    }

    public int getVolumeNum() {
        return volumeNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * Only sets the flag; nothing here clears the selection of other entries.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setVolumeNum(int volumeNum) {
        this.volumeNum = volumeNum;
    }
}
