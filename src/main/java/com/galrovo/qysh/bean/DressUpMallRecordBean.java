/*
 * Serializable time-and-content pair. Both getters return an empty string instead of null.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class DressUpMallRecordBean implements Serializable {

    public String time;
    public String content;

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
