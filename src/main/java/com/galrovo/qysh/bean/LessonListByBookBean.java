/*
 * Groups a list of LessonListBean entries under one nullable unit number; the getters return the
 * raw fields, so a missing list is null rather than empty.
 */
package com.galrovo.qysh.bean;

import java.util.List;

/**
 * 根据书本id获取课程列表
 */
public class LessonListByBookBean {
    public List<LessonListBean> getLessonList() {
        return lessonList;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setLessonList(List<LessonListBean> lessonList) {
        this.lessonList = lessonList;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public List<LessonListBean> lessonList;
    public Integer unit;
}
