/*
 * Selectable entry extending BaseSelectBean, built from a name and two int codes, type and source,
 * which have no setters. getName maps a null name to an empty string.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

public class DressUpTypeBean extends BaseSelectBean {

    public String name;
    public int type;
    public int source;

    public DressUpTypeBean(String name, int type, int source) {
        this.name = name;
        this.type = type;
        this.source = source;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getType() {
        return type;
    }

    public int getSource() {
        return source;
    }
}
