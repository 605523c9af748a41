/*
 * Carries two flags, register and replenish, plus a user id. The flags read false and userId reads
 * null until they are set.
 */
package com.galrovo.qysh.bean;

public class ReplenishBean {

    public boolean register;
    public boolean replenish;
    public String userId;

    public String getUserId() {
        return userId;
    }

    public boolean isRegister() {
        return register;
    }

    public boolean isReplenish() {
        return replenish;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public void setReplenish(boolean replenish) {
        this.replenish = replenish;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
