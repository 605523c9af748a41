/*
 * Declares the same five callbacks as IClassCircleView without extending it, so a change to one
 * does not reach the other.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CircleShowListBean;

import java.util.List;

public interface IClassXiuClassView extends IBaseView {
    void showCircleShowList(List<CircleShowListBean> circleShowListBeans);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showEmptyView();
}
