/*
 * Extends IBaseView with one callback that hands the implementer a single CollectionListBean
 * rather than a list.
 */
package com.galrovo.qysh.ui.iView.home.collection;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CollectionListBean;

public interface ICollectionBookDetailView extends IBaseView {

    void showCollectionListDetail(CollectionListBean collectionListDetailListBean);
}
