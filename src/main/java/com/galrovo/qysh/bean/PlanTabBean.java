/*
 * Selectable tab entry extending BaseSelectBean, built from an id and a name string. Both getters
 * return an empty string when the field is null.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

public class PlanTabBean extends BaseSelectBean {

    public String id;
    public String name;

    public PlanTabBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
