/*
 * Extends IBaseView with one callback receiving a list of CollectionShareListBean, the same
 * signature ICollectionBookShareModelView declares.
 */
package com.galrovo.qysh.ui.iView.home.collection;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CollectionShareListBean;

import java.util.List;

public interface ICollectionBookShareMusicView extends IBaseView {

    void showCollectionShareList(List<CollectionShareListBean> collectionShareListBeanList);
}
