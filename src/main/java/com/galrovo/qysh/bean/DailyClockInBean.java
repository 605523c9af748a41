/*
 * Serializable clock-in summary. It holds boxed counters, a user beans value stored as a string, a
 * primitive isClockIn flag and two string lists.
 */
package com.galrovo.qysh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DailyClockInBean implements Serializable {

    public Integer continuousSignInDays;
    public String userBeans;
    public Integer rewardBeans;
    public int isClockIn;
    public List<String> clockInDate;
    public List<String> clockInBankVoList;

    /**
     * continuousSignInDays and rewardBeans are boxed and returned without a fallback, so they may
     * be null.
     */
    public Integer getContinuousSignInDays() {
        return continuousSignInDays;
    }

    public String getUserBeans() {
        return userBeans == null ? "" : userBeans;
    }

    public Integer getRewardBeans() {
        return rewardBeans;
    }

    public int getIsClockIn() {
        return isClockIn;
    }

    /**
     * When clockInDate is null, this returns a fresh empty ArrayList on each call. Items added to
     * that list are not stored in the bean.
     */
    public List<String> getClockInDate() {
        return clockInDate == null ? new ArrayList<>() : clockInDate;
    }

    /**
     * Uses the same fallback as getClockInDate: a null list yields a new empty list on every call.
     */
    public List<String> getClockInBankVoList() {
        return clockInBankVoList == null ? new ArrayList<>() : clockInBankVoList;
    }
}
