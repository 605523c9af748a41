/*
 * Another copy of IClassCircleView's five callbacks, declared on its own, with CircleShowListBean
 * as the list item type.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CircleShowListBean;

import java.util.List;

public interface IClassXiuHotView extends IBaseView {
    void showCircleShowList(List<CircleShowListBean> circleShowListBeans);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showEmptyView();
}
