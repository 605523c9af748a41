/*
 * Holds one content item of a daily accumulation package, with its date kept as separate year,
 * month and day strings. String getters return "" for null. id and receiveId are primitive longs,
 * so they start at 0 and are never null.
 */
package com.galrovo.qysh.bean;

public class DailyAccPackageContentBean {

    public String questionId;
    public String content;
    public String source;
    public long id;
    /**
     * year, month and day are kept as text, so no date parsing or range check happens here. For
     * example, a month of "13" is stored and returned as is.
     */
    public String year;
    public String day;
    public long receiveId;
    public String month;

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getDay() {
        return day == null ? "" : day;
    }

    /**
     * A value of 0 may just mean unset, since primitive fields start at 0.
     */
    public long getId() {
        return id;
    }

    public String getMonth() {
        return month == null ? "" : month;
    }

    public String getQuestionId() {
        return questionId == null ? "" :questionId;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getYear() {
        return year == null ? "" : year;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
