/*
 * Groups a type with four integer counters (finish, doIt, notFinished, surmount) as public Integer
 * fields with plain accessors and no defaulting.
 */
package com.galrovo.qysh.bean;

public class AccumulationVo {

    /**
     * type : 0
     * finish : 0
     * doIt : 0
     * notFinished : 0
     * surmount : 0
     */

    public Integer type;
    /**
     * The counters are boxed, so any of them may be null. Unboxing one into an int, for instance
     * to add counts together, throws NullPointerException unless it is checked first.
     */
    public Integer finish;
    public Integer doIt;
    public Integer notFinished;
    public Integer surmount;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getFinish() {
        return finish;
    }

    public void setFinish(Integer finish) {
        this.finish = finish;
    }

    public Integer getDoIt() {
        return doIt;
    }

    public void setDoIt(Integer doIt) {
        this.doIt = doIt;
    }

    public Integer getNotFinished() {
        return notFinished;
    }

    public void setNotFinished(Integer notFinished) {
        this.notFinished = notFinished;
    }

    public Integer getSurmount() {
        return surmount;
    }

    public void setSurmount(Integer surmount) {
        this.surmount = surmount;
    }
}
