/*
 * Extends IBaseView with one callback receiving a list of CollectionShareListBean;
 * ICollectionBookShareMusicView declares the same signature.
 */
package com.galrovo.qysh.ui.iView.home.collection;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.CollectionShareListBean;

import java.util.List;

public interface ICollectionBookShareModelView extends IBaseView {

    void showCollectionShareList(List<CollectionShareListBean> collectionShareListBeanList);
}
