/*
 * Extends IBaseView with a RewardRecordListBean list callback and four argument-free signals, the
 * same shape as the other paged list views here.
 */
package com.galrovo.qysh.ui.iView.home.reward;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.RewardRecordListBean;

import java.util.List;

public interface IParentsRewardRecordView extends IBaseView {

    void showList(List<RewardRecordListBean> rewardRecordListBeanList);

    void finishRefresh();

    void showEmptyView();

    void finishLoadMore();

    void showNoMoreData();
}
