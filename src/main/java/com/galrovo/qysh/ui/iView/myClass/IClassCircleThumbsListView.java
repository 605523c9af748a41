/*
 * Like-list view contract with the same five-callback shape as the comment and gift list views.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CommentListBean;

import java.util.List;

public interface IClassCircleThumbsListView extends IBaseView {
    /**
     * Like entries also come as CommentListBean.
     */
    void showCircleShowGoodList(List<CommentListBean> commentListBeans);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showEmptyView();
}
