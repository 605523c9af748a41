/*
 * Extends IBaseView with a list callback for GrowthTrackVoiceListBean, a separate callback for one
 * GrowthTrackVoiceBean, and four argument-free signals; no order among them is declared here.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.GrowthTrackVoiceBean;
import com.galrovo.qysh.bean.GrowthTrackVoiceListBean;

import java.util.List;

public interface IGrowthTrackVoiceView extends IBaseView {

    void showGrowthTrackVoiceList(List<GrowthTrackVoiceListBean> growthTrackVoiceListBeanList);

    void showGrowthTrackVoiceData(GrowthTrackVoiceBean growthTrackVoiceBean);

    void finishRefresh();

    void showEmptyView();

    void finishLoadMore();

    void showNoMoreData();
}
