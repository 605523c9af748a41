/*
 * Holds a push message's content, data id, title, type and expand text as public fields. Most
 * getters turn null into a default, so callers can read the values without null checks.
 */
package com.galrovo.qysh.bean;

public class PushMessageBean {

    /**
     * content, dataId and title start as empty strings, but the setters and the four-argument
     * constructor can still store null. getContent is the only getter without a fallback, so it
     * alone can return null.
     */
    public String content = "";
    public String dataId = "";
    public String title = "";
    public Integer type;
    public String expand;

    public PushMessageBean() {
    }

    public String getContent() {
        return content;
    }

    public String getDataId() {
        return dataId == null ? "" : dataId;
    }

    public String getExpand() {
        return expand == null ? "" : expand;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public Integer getType() {
        // Returns -1 when type was never set or was set to null. The int literal is autoboxed to
        // fit the Integer return type.
        return type == null ? -1 : type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The int argument is autoboxed, so a bean built here always has a non-null type.
     */
    public PushMessageBean(String content, String dataId, String title, int type) {
        this.content = content;
        this.dataId = dataId;
        this.title = title;
        this.type = type;
    }
}
