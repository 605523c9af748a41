/*
 * Extends IBaseView with a DressUpMallListBean list callback and four argument-free signals named
 * for refresh, empty, load-more and no-more-data.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DressUpMallListBean;

import java.util.List;

public interface IDressUpMallView extends IBaseView {

    void showDressUpMallList(List<DressUpMallListBean> dressUpMallListBeanList);

    void finishRefresh();

    void showEmptyView();

    void finishLoadMore();

    void showNoMoreData();
}
