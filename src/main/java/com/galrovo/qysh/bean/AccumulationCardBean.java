/*
 * Holds five boxed Integer values with plain getters and setters. No getter supplies a default, so
 * any unset field reads as null, and unboxing it into an int throws NullPointerException.
 */
package com.galrovo.qysh.bean;

public class AccumulationCardBean {
    public Integer doIt;

    public Integer finish;

    public Integer notFinished;

    /**
     * This is an Integer here, while AccumulatedHomeDetailBean keeps a float of the same name, so
     * the two values need conversion to be swapped.
     */
    public Integer surmount;

    public Integer type;

    public Integer getDoIt() {
        return doIt;
    }

    public Integer getFinish() {
        return finish;
    }

    public Integer getNotFinished() {
        return notFinished;
    }

    public Integer getSurmount() {
        return surmount;
    }

    public Integer getType() {
        return type;
    }

    public void setDoIt(Integer doIt) {
        this.doIt = doIt;
    }

    public void setFinish(Integer finish) {
        this.finish = finish;
    }

    public void setNotFinished(Integer notFinished) {
        this.notFinished = notFinished;
    }

    public void setSurmount(Integer surmount) {
        this.surmount = surmount;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
