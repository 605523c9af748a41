/*
 * Recursive area node. Each entry carries a code, a name and a list of child entries of the same
 * type, so the entries form a tree.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;
import java.util.List;

public class AreaVoListBean implements Serializable {

    public String code;
    public String name;
    public List<AreaVoListBean> areaVoList;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Returns the child list unchanged, so it may be null. Callers must check it before iterating.
     */
    public List<AreaVoListBean> getAreaVoList() {
        return areaVoList;
    }
}
