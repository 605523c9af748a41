/*
 * Extends IBaseView with one callback through which an implementer receives a list of
 * CollectionTabListBean objects.
 */
package com.galrovo.qysh.ui.iView.home.collection;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CollectionTabListBean;

import java.util.List;

public interface ICollectionBookView extends IBaseView {

    void showCollectionTabList(List<CollectionTabListBean> collectionTabListBeanList);
}
