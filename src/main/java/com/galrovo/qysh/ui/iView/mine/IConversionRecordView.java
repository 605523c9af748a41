/*
 * Extends IBaseView with a DressUpMallRecordBean list callback and four argument-free signals; the
 * interface itself fixes no order among them.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DressUpMallRecordBean;

import java.util.List;

public interface IConversionRecordView extends IBaseView {

    void showDressUpMallRecordList(List<DressUpMallRecordBean> dressUpMallRecordBeanList);

    void finishRefresh();

    void showEmptyView();

    void finishLoadMore();

    void showNoMoreData();
}
