/*
 * Serializable share payload of title, content, url and picture strings. Every getter replaces a
 * null field with an empty string, so these getters never return null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class ShareAppBean implements Serializable {

    public String title;
    public String content;
    public String url;
    public String picture;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getPicture() {
        return picture == null ? "" : picture;
    }
}
