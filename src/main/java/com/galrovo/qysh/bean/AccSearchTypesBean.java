/*
 * Selectable entry that pairs a content string with an int type code, both set by the constructor.
 * getContent turns a null content into an empty string, so callers never see null from it.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

public class AccSearchTypesBean extends BaseSelectBean {

    public String content;
    public int type;

    public AccSearchTypesBean(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getType() {
        return type;
    }
}
