/*
 * Extends IBaseView with one callback through which an implementer receives a list of
 * CollectionLabelListBean objects.
 */
package com.galrovo.qysh.ui.iView.home.collection;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CollectionLabelListBean;

import java.util.List;

public interface ICollectionBookAddView extends IBaseView {

    void showCollectionLabelList(List<CollectionLabelListBean> labelListBeanList);
}
