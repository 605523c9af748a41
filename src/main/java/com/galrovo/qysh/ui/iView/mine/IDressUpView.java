/*
 * Extends IBaseView with callbacks for a DressUpHomeBean paired with an int flag, for lists of
 * DressUpSuitListBean and DressUpAttireListBean, and an argument-free showSaveAttire.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DressUpAttireListBean;
import com.galrovo.qysh.bean.DressUpHomeBean;
import com.galrovo.qysh.bean.DressUpSuitListBean;

import java.util.List;

public interface IDressUpView extends IBaseView {

    void showDressUpHomeData(DressUpHomeBean dressUpHomeBean, int flag);

    void showDressUpSuitList(List<DressUpSuitListBean> dressUpSuitListBeanList);

    void showDressUpAttireList(List<DressUpAttireListBean> dressUpAttireListBeanList);

    void showSaveAttire();
}
