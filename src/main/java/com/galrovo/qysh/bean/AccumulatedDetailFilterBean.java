/*
 * Selectable filter entry holding one content string.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

public class AccumulatedDetailFilterBean extends BaseSelectBean {

    public String content;

    /**
     * Sets the select flag inherited from BaseSelectBean along with the text, so an entry can
     * start out already selected.
     */
    public AccumulatedDetailFilterBean(String content, boolean select) {
        this.content = content;
        this.select = select;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
