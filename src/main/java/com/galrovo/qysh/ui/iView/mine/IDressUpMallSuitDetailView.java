/*
 * Extends IBaseView with one callback receiving a single DressUpMallSuitDetailBean object.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.DressUpMallSuitDetailBean;

public interface IDressUpMallSuitDetailView extends IBaseView {

    void showDressUpMallSuitDetail(DressUpMallSuitDetailBean dressUpMallSuitDetailBean);
}
