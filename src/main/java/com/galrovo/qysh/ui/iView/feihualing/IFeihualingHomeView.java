/*
 * Declares callbacks that take a FlyingFlowersHomeDataBean summary and, separately, a list of
 * FlyingFlowersHomeRecordListBean records. It also declares the refresh, load-more, empty and
 * no-more-data signals that the poem-list interfaces repeat.
 */
package com.galrovo.qysh.ui.iView.feihualing;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.FlyingFlowersHomeDataBean;
import com.galrovo.qysh.bean.FlyingFlowersHomeRecordListBean;

import java.util.List;

public interface IFeihualingHomeView extends IBaseView {
    void showFlyingFlowersHomeData(FlyingFlowersHomeDataBean data);

    void showHomeRecordList(List<FlyingFlowersHomeRecordListBean> list);

    void finishRefresh();

    void finishLoadMore();

    void showEmptyView();

    void showNoMoreData();
}
