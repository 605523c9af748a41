/*
 * Selectable source entry extending BaseSelectBean, built from a name and a boxed Integer type.
 * getType may return null, while getName maps null to an empty string.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseSelectBean;

public class RevisedSourceBean extends BaseSelectBean {

    public String name;
    public Integer type;

    public RevisedSourceBean(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Integer getType() {
        return type;
    }
}
