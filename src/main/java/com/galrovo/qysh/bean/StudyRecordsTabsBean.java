/*
 * Pairs an id with a name on top of BaseSelectBean. The getters replace null with an empty string,
 * so a tab built with null values still reads as empty text.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

public class StudyRecordsTabsBean extends BaseSelectBean {

    public String id;
    public String name;

    public StudyRecordsTabsBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
