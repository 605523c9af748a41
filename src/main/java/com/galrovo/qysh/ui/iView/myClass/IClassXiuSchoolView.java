/*
 * It has the same list and paging callbacks as IClassCircleView and its sibling list views, but
 * does not inherit them.
 */
package com.galrovo.qysh.ui.iView.myClass;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CircleShowListBean;

import java.util.List;

public interface IClassXiuSchoolView extends IBaseView {
    void showCircleShowList(List<CircleShowListBean> circleShowListBeans);

    void finishRefresh();

    void finishLoadMore();

    void showNoMoreData();

    void showEmptyView();
}
