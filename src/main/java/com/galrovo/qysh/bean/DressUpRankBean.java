/*
 * Serializable ranking payload. It combines a list of individual rank rows, a single class rank
 * row and a list of class rank rows.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;
import java.util.List;

public class DressUpRankBean implements Serializable {

    public List<DressUpRankListBean> list;
    public DressUpClassRankBean classRank;
    public List<DressUpClassRankBean> classList;

    /**
     * None of the getters substitutes a default, so each list and the single row may be null.
     */
    public List<DressUpRankListBean> getList() {
        return list;
    }

    public DressUpClassRankBean getClassRank() {
        return classRank;
    }

    public List<DressUpClassRankBean> getClassList() {
        return classList;
    }
}
