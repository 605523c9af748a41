/*
 * Serializable book entry with a name, a description and an image. name and describes fall back to
 * empty strings, but getImage may return null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class OutSideBookListBean implements Serializable {

    public String name;
    public String describes;
    public String image;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDescribes() {
        return describes == null ? "" : describes;
    }

    public String getImage() {
        return image;
    }
}
