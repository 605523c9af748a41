/*
 * Serializable description of a default book and lesson. It has boxed Integer ids for the book and
 * the lesson, plus string names for the book, grade, volume, lesson and unit.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class DefaultLessonBean implements Serializable {

    public Integer bookId;
    public String bookName;
    public String gradeName;
    public String volume;
    public Integer lessonId;
    public String lessonName;
    public String unit;

    /**
     * Both id getters return the boxed value as is and may return null. Every string getter here
     * substitutes an empty string instead.
     */
    public Integer getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName == null ? "" : bookName;
    }

    public String getGradeName() {
        return gradeName == null ? "" : gradeName;
    }

    public String getVolume() {
        return volume == null ? "" : volume;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName == null ? "" : lessonName;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }
}
