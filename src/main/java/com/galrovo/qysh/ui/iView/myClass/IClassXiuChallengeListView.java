/*
 * Challenge-list view contract with the same five-callback shape as the other list views in this
 * package.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CommentListBean;

import java.util.List;

public interface IClassXiuChallengeListView extends IBaseView {
    /**
     * The method returns void despite its get prefix, and its argument is the list of
     * CommentListBean entries.
     */
    void getChallengeList(List<CommentListBean> challengeTypeBeans);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showEmptyView();
}
