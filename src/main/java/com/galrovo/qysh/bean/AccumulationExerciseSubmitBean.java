/*
 * Bundles an id, grade, volume, bookId and source for one exercise submission. An instance is
 * built either with all five values or with bookId alone.
 */
package com.galrovo.qysh.bean;

public class AccumulationExerciseSubmitBean {
    public String id;
    public String grade;
    public String volume;
    public String bookId;
    public Integer source;

    /**
     * With only two constructors there is no no-argument form, so a caller must supply at least
     * bookId.
     */
    public AccumulationExerciseSubmitBean(String id, String grade, String volume, String bookId, Integer source) {
        this.id = id;
        this.grade = grade;
        this.volume = volume;
        this.bookId = bookId;
        this.source = source;
    }

    public String getBookId() {
        return bookId;
    }

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public Integer getSource() {
        return source;
    }

    public String getVolume() {
        return volume;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Leaves id, grade, volume and source null. These getters return fields as is, so those values
     * read back as null.
     */
    public AccumulationExerciseSubmitBean(String bookId) {
        this.bookId = bookId;
    }
}
