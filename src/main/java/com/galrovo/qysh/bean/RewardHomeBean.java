/*
 * Pairs a bean count with a list of RewardListBean entries. Both use reference types, so either
 * reads null when unset.
 */
package com.galrovo.qysh.bean;

import java.util.List;

public class RewardHomeBean {

    public Integer beansNum;
    public List<RewardListBean> rewardList;

    public Integer getBeansNum() {
        return beansNum;
    }

    public List<RewardListBean> getRewardList() {
        return rewardList;
    }

    public void setBeansNum(Integer beansNum) {
        this.beansNum = beansNum;
    }

    public void setRewardList(List<RewardListBean> rewardList) {
        this.rewardList = rewardList;
    }
}
