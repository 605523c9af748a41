/*
 * Serializable pair of a Long dynamicId, which may be null, and content whose getter maps null to
 * an empty string.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class DynamicRecommendBean implements Serializable {

    public Long dynamicId;
    public String content;

    public Long getDynamicId() {
        return dynamicId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
