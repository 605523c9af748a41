/*
 * Gift-list view contract with the same five-callback shape as IClassCircleCommentListView.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CommentListBean;

import java.util.List;

public interface IClassCirclePresentListView extends IBaseView {
    /**
     * Gift entries arrive as CommentListBean, the same bean type used by the comment, like and
     * challenge lists.
     */
    void showCircleShowGiftList(List<CommentListBean> commentListBeans);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showEmptyView();
}
