/*
 * Serializable verse entry with an id, title, dynasty, author, verse text, complete verse,
 * translation and an int detail value.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class VerseListBean implements Serializable {

    public String id;
    public String title;
    public String dynasty;
    public String author;
    public String verse;
    public String completeVerse;
    public String translation;
    public int detail;

    /**
     * getId, getCompleteVerse and getTranslation return the raw fields and may be null. The other
     * string getters map null to an empty string.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDynasty() {
        return dynasty == null ? "" : dynasty;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public String getVerse() {
        return verse == null ? "" : verse;
    }

    public String getCompleteVerse() {
        return completeVerse;
    }

    public String getTranslation() {
        return translation;
    }

    /**
     * detail is a primitive int, so it reads 0 when never assigned.
     */
    public int getDetail() {
        return detail;
    }
}
