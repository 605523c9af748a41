/*
 * Serializable collection entry holding an id, text fields, a creation date string, Integer source
 * values and a boolean status. Most string getters map null to an empty string. getTitle and
 * getAuthor return the raw fields, though, and may yield null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class CollectionListBean implements Serializable {

    public String id;
    public String title;
    public String author;
    public String content;
    public String describe;
    public String label;
    public String createDate;
    public Integer source;
    public Integer sourceId;
    public boolean status;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    /**
     * source and sourceId are boxed Integers with no fallback, so either may be null. Unboxing a
     * null throws NullPointerException.
     */
    public Integer getSource() {
        return source;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    /**
     * status is a primitive, so it reads false when never set.
     */
    public boolean getStatus() {
        return status;
    }
}
