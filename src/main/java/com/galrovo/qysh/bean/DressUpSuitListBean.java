/*
 * Serializable suit group made of a suit name, an icon and the list of DressUpAttireListBean items
 * in it.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DressUpSuitListBean implements Serializable {

    public String suitName;
    public String icon;
    public List<DressUpAttireListBean> list;

    public String getSuitName() {
        return suitName == null ? "" : suitName;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns a new empty list on each call when list is null, so any additions to that result are
     * lost.
     */
    public List<DressUpAttireListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
