/*
 * Extends IBaseView with a CircleShowListBean list callback and four argument-free signals;
 * IPersonalHomepageDynamicView declares the same five signatures.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CircleShowListBean;

import java.util.List;

public interface IMineDynamicView extends IBaseView {

    void showCircleShowList(List<CircleShowListBean> circleShowListBeanList);

    void finishRefresh();

    void showEmptyView();

    void finishLoadMore();

    void showNoMoreData();
}
