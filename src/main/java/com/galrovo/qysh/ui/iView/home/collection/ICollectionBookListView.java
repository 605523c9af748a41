/*
 * Extends IBaseView with a callback delivering a list of CollectionListBean plus four
 * argument-free signals; the interface itself fixes no order among these calls.
 */
package com.galrovo.qysh.ui.iView.home.collection;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CollectionListBean;

import java.util.List;

public interface ICollectionBookListView extends IBaseView {

    void showCollectionList(List<CollectionListBean> collectionListBeanList);

    void finishRefresh();

    void showEmptyView();

    void finishLoadMore();

    void showNoMoreData();
}
