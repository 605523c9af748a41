/*
 * Extends IBaseView with a FollowFansListBean list callback, four argument-free signals, and
 * showAddFollow, which takes an int position.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.FollowFansListBean;

import java.util.List;

public interface IMineAttentionView extends IBaseView {

    void showList(List<FollowFansListBean> selfFollowListBeanList);

    void finishRefresh();

    void showEmptyView();

    void finishLoadMore();

    void showNoMoreData();

    void showAddFollow(int position);
}
