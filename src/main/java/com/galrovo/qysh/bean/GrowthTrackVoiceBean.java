/*
 * Carries a date string, three nullable Integer counters and one paged list of
 * GrowthTrackVoiceListBean entries wrapped in BaseListDataModel. The class is Serializable, so a
 * non-null page and its contents must also be serializable, or Java serialization of the whole
 * bean fails at runtime. Getters and setters only read and write the public fields.
 */
package com.galrovo.qysh.bean;

import com.galrovo.qysh.bean.base.BaseListDataModel;

import java.io.Serializable;

/**
 * 成长轨迹-语音bean
 */
public class GrowthTrackVoiceBean implements Serializable {
    public Integer challenge;

    public Integer getChallenge() {
        return challenge;
    }

    public String getDate() {
        return date;
    }

    public Integer getHigh() {
        return high;
    }

    public Integer getHot() {
        return hot;
    }

    public BaseListDataModel<GrowthTrackVoiceListBean> getPage() {
        return page;
    }

    public void setChallenge(Integer challenge) {
        this.challenge = challenge;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHigh(Integer high) {
        this.high = high;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }

    public void setPage(BaseListDataModel<GrowthTrackVoiceListBean> page) {
        this.page = page;
    }

    public String date;
    public Integer high;
    public Integer hot;
    public BaseListDataModel<GrowthTrackVoiceListBean> page;
}
