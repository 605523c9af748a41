/*
 * A separately declared view contract with the same five CircleShowListBean list callbacks as
 * IClassCircleView.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CircleShowListBean;

import java.util.List;

public interface IClassXiuNewsView extends IBaseView {
    void showCircleShowList(List<CircleShowListBean> circleShowListBeans);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showEmptyView();
}
