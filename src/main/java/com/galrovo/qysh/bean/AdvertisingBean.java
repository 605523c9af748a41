/*
 * Serializable image-and-url pair. Only getImage maps null to an empty string, so getUrl may
 * return null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class AdvertisingBean implements Serializable {

    public String image;
    public String url;

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getUrl() {
        return url;
    }
}
