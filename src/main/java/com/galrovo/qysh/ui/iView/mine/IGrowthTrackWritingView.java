/*
 * Extends IBaseView with a list callback for GrowthTrackWritingListBean, a separate callback for
 * one GrowthTrackWritingBean, and four argument-free signals, mirroring IGrowthTrackVoiceView with
 * writing types.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GrowthTrackWritingBean;
import com.galrovo.qysh.bean.GrowthTrackWritingListBean;

import java.util.List;

public interface IGrowthTrackWritingView extends IBaseView {

    void showGrowthTrackWritingList(List<GrowthTrackWritingListBean> growthTrackWritingListBeanList);

    void showGrowthTrackWritingData(GrowthTrackWritingBean growthTrackWritingBean);

    void finishRefresh();

    void showEmptyView();

    void finishLoadMore();

    void showNoMoreData();
}
