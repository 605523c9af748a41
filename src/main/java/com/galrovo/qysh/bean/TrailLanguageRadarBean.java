/*
 * Serializable holder of one int num, supplied at construction and exposed by getNum.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class TrailLanguageRadarBean implements Serializable {

    public int num;

    public TrailLanguageRadarBean(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
