/*
 * Serializable share request built in one constructor call from image, url, content, title and
 * type strings. It has no setters.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class WebShareBean implements Serializable {

    public String img;
    public String url;
    public String content;
    public String title;
    public String type;

    public WebShareBean(String img, String url, String content, String title, String type) {
        this.img = img;
        this.url = url;
        this.content = content;
        this.title = title;
        this.type = type;
    }

    /**
     * Only getType maps null to an empty string. The four other getters return whatever the
     * constructor received, null included.
     */
    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
