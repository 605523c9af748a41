/*
 * Wraps a list of package content items together with a number, and its getters return an empty
 * list or 0 in place of null.
 */
package com.galrovo.qysh.bean;

import java.util.ArrayList;
import java.util.List;

public class DailyAccPackageContentDataBean {

    public Integer num;
    public List<DailyAccPackageContentBean> list;

    public List<DailyAccPackageContentBean> getList() {
        // A null field yields a new ArrayList on each call that is never stored, so items added to
        // it do not stick.
        return list == null ? new ArrayList<>() : list;
    }

    public Integer getNum() {
        return num == null ? 0 : num;
    }

    public void setList(List<DailyAccPackageContentBean> list) {
        this.list = list;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
