/*
 * Extends IBaseView with one callback that receives a String collectionShareId.
 */
package com.galrovo.qysh.ui.iView.home.collection;

import com.galrovo.qysh.base.IBaseView;

public interface ICollectionBookSharePreviewView extends IBaseView {

    void showCollectionShareId(String collectionShareId);
}
