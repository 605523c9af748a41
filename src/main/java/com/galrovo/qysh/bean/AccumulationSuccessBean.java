/*
 * Holds a long id and an int accumulation value. Both are primitives, so an instance that was
 * never filled reports 0 for each.
 */
package com.galrovo.qysh.bean;

public class AccumulationSuccessBean {

    /**
     * id : 0
     * accumulation : 1
     */

    public long id;
    public int accumulation;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAccumulation() {
        return accumulation;
    }

    public void setAccumulation(int accumulation) {
        this.accumulation = accumulation;
    }
}
