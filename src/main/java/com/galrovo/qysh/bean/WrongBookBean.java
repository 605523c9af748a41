/*
 * Serializable holder of two integer counts, revisioning and revisioned, read through plain
 * getters.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class WrongBookBean implements Serializable {

    public int revisioning;
    public int revisioned;

    public int getRevisioning() {
        return revisioning;
    }

    public int getRevisioned() {
        return revisioned;
    }
}
