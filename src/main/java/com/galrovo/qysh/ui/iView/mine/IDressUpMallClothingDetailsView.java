/*
 * Extends IBaseView with one callback through which an implementer receives a single
 * DressUpMallClothingDetailBean.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DressUpMallClothingDetailBean;

public interface IDressUpMallClothingDetailsView extends IBaseView {

    void showDressUpMallClothingDetail(DressUpMallClothingDetailBean dressUpMallClothingDetailBean);
}
