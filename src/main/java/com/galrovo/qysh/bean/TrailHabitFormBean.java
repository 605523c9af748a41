/*
 * Serializable wrapper around a single int num, given to the constructor and read back through
 * getNum.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class TrailHabitFormBean implements Serializable {

    public int num;

    public TrailHabitFormBean(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
