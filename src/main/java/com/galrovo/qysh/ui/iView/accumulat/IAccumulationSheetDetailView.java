/*
 * Callbacks that deliver one sheet's detail bean and a list of collection labels; both signatures
 * match methods in the multi-detail view.
 */
package com.galrovo.qysh.ui.iView.accumulat;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.bean.CollectionLabelListBean;

import java.util.List;

public interface IAccumulationSheetDetailView extends IBaseView {

    void getSheetDetail(AccumulationMultiDetailBean bean);

    void showCollectionLabelList(List<CollectionLabelListBean> beans);
}
