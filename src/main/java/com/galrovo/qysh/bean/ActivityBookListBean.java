/*
 * Serializable list entry made of string fields plus an Integer activity config id. The string
 * getters fall back to an empty string when a field is null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class ActivityBookListBean implements Serializable {

    public String id;
    public Integer activityConfigId;
    public String name;
    public String author;
    public String describes;
    public String image;

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Unlike the string getters, this returns the raw Integer, which may be null. Unboxing a null
     * into an int throws NullPointerException.
     */
    public Integer getActivityConfigId() {
        return activityConfigId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public String getDescribes() {
        return describes == null ? "" : describes;
    }

    public String getImage() {
        return image == null ? "" : image;
    }
}
