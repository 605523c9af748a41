/*
 * Bundles an accumulation list with a rank, a percentage, a date and a day count. The numeric
 * fields are boxed Integers, so each can be null when the value is absent.
 */
package com.galrovo.qysh.bean;

import java.util.List;

/**
 * AccumulationVo is used without an import, so it resolves within this package.
 */
public class GrowthTrackAccumulateBean {
    /**
     * 修养系统累计值
     */
    public List<AccumulationVo> list;
    /**
     * 排名
     */
    public Integer rank;
    /**
     * 击败全校数%
     */
    public Integer exceed;
    /**
     * 日期
     */
    public String date;
    /**
     * 加入天数
     */
    public Integer dayNum;

    public String getDate() {
        return date;
    }

    public Integer getDayNum() {
        return dayNum;
    }

    public Integer getExceed() {
        return exceed;
    }

    /**
     * Returns the stored list reference, null until set.
     */
    public List<AccumulationVo> getList() {
        return list;
    }

    public Integer getRank() {
        return rank;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayNum(Integer dayNum) {
        this.dayNum = dayNum;
    }

    public void setExceed(Integer exceed) {
        this.exceed = exceed;
    }

    public void setList(List<AccumulationVo> list) {
        this.list = list;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
