/*
 * Comment-list view contract that receives CommentListBean items through one callback; four
 * callbacks without arguments cover the refresh, load-more, no-more-data and empty states.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CommentListBean;

import java.util.List;

public interface IClassCircleCommentListView extends IBaseView {
    void showCircleShowCommentList(List<CommentListBean> circleShowListBeans);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showEmptyView();
}
