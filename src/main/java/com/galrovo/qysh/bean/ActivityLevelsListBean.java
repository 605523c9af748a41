/*
 * Holds a pass count and a total as nullable Integers. A caller computing passCount out of total
 * must guard against null values and a zero total.
 */
package com.galrovo.qysh.bean;

public class ActivityLevelsListBean {

    /**
     * passCount : 1
     * total : 0
     */

    public Integer passCount;
    public Integer total;

    public Integer getPassCount() {
        return passCount;
    }

    public void setPassCount(Integer passCount) {
        this.passCount = passCount;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
