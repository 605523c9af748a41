/*
 * Holds three int counts and a float value, and is Serializable so it can go through Java
 * serialization. It declares no serialVersionUID, so the JVM computes one from the class shape.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;

public class AccumulatedHomeDetailBean implements Serializable {

    public int doIt;

    public int finish;

    public int notFinished;

    /**
     * This is the only float field; if never set, it reads as 0.0f.
     */
    public float surmount;

    public int getDoIt() {
        return doIt;
    }

    public int getFinish() {
        return finish;
    }

    public int getNotFinished() {
        return notFinished;
    }

    public float getSurmount() {
        return surmount;
    }

    public void setDoIt(int doIt) {
        this.doIt = doIt;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setNotFinished(int notFinished) {
        this.notFinished = notFinished;
    }

    public void setSurmount(float surmount) {
        this.surmount = surmount;
    }
}
