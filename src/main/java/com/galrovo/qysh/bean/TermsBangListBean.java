/*
 * Groups TermsBangBean entries under a type code; getList returns a new empty list for null and
 * getType returns -1 for null, so an absent type differs from a stored 0.
 */
package com.galrovo.qysh.bean;

import java.util.ArrayList;
import java.util.List;

public class TermsBangListBean {
    public List<TermsBangBean> list;
    public Integer type;

    public List<TermsBangBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public Integer getType() {
        return type == null ? -1 : type;
    }

    public void setList(List<TermsBangBean> list) {
        this.list = list;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
