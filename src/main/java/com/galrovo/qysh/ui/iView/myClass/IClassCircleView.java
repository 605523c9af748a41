/*
 * List view contract for CircleShowListBean items, plus callbacks that end refresh or load-more
 * and show the no-more-data or empty states.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CircleShowListBean;

import java.util.List;

public interface IClassCircleView extends IBaseView {
    void showCircleShowList(List<CircleShowListBean> circleShowListBeans);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showEmptyView();
}
