/*
 * Serializable writing track entry with an int type and rate, plus time, content and image
 * strings.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class GrowthTrackWritingListBean implements Serializable {

    public int type;
    public String time;
    public String content;
    public String image;
    public int rate;

    public int getType() {
        return type;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    /**
     * Unlike getTime and getImage, getContent returns the field unchanged and may be null.
     */
    public String getContent() {
        return content;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public int getRate() {
        return rate;
    }
}
