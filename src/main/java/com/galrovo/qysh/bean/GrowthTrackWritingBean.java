/*
 * Pairs a date string and a count with one paged list of GrowthTrackWritingListBean entries; the
 * accessors pass fields straight through.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseListDataModel;

/**
 * 成长轨迹-作文bean
 * date num page
 */
public class GrowthTrackWritingBean {
    public String date;
    /**
     * num is a primitive int, so an unset count reads 0 rather than null, unlike the boxed
     * counters of the task and voice beans.
     */
    public int num;

    public String getDate() {
        return date;
    }

    public int getNum() {
        return num;
    }

    public BaseListDataModel<GrowthTrackWritingListBean> getPage() {
        return page;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPage(BaseListDataModel<GrowthTrackWritingListBean> page) {
        this.page = page;
    }

    public BaseListDataModel<GrowthTrackWritingListBean> page;
}
