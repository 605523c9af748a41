/*
 * Callbacks for a paged book list: delivering data, ending a refresh or a load-more, signalling no
 * more data, and showing an empty state.
 */
package com.galrovo.qysh.ui.iView.activities;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.ActivityBookListBean;

import java.util.List;

public interface IActivityBookListView extends IBaseView {

    void finishRefresh();

    void finishLoadMore();

    void showBookList(List<ActivityBookListBean> list);

    void showNoMoreData();

    void showEmptyView();
}
