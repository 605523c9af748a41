/*
 * Serializable wrapper around one int num, set by the constructor and returned by getNum.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class TrailAccFromBean implements Serializable {

    public int num;

    public TrailAccFromBean(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
