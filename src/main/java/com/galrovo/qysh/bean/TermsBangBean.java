/*
 * Holds one list entry with its index label, content text, content type and status, filled through
 * a four-argument constructor.
 */
package com.galrovo.qysh.bean;

public class TermsBangBean {
    public String content;
    public Integer contentType;
    public String index;
    public int status;

    /**
     * Parameters come in the order index, content, contentType, status, unlike the field order;
     * index and content are both Strings, so swapping them still compiles.
     */
    public TermsBangBean(String index, String content, Integer contentType, int status) {
        this.index = index;
        this.content = content;
        this.contentType = contentType;
        this.status = status;

    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public Integer getContentType() {
        return contentType == null ? 0 : contentType;
    }

    public String getIndex() {
        return index == null ? "" : index;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
