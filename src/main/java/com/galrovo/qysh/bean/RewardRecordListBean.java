/*
 * Serializable reward line with content, a boxed beans count that may be null, and an int status
 * that reads 0 when unset.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class RewardRecordListBean implements Serializable {

    public String content;
    public Integer beans;
    public int status;

    public String getContent() {
        return content == null ? "" : content;
    }

    public Integer getBeans() {
        return beans;
    }

    public int getStatus() {
        return status;
    }
}
