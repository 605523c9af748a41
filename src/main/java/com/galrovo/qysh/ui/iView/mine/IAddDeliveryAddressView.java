/*
 * Extends IBaseView with one callback through which an implementer receives a list of
 * AreaVoListBean objects.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AreaVoListBean;

import java.util.List;

public interface IAddDeliveryAddressView extends IBaseView {

    void showAreaList(List<AreaVoListBean> areaVoListBeanList);
}
