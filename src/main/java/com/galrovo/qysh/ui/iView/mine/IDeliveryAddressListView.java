/*
 * Extends IBaseView with an AddressListBean list callback, refresh and empty signals, and an
 * argument-free deleteAddress callback, but declares no load-more signals.
 */
package com.galrovo.qysh.ui.iView.mine;

import com.galrovo.qysh.base.IBaseView;
import com.galrovo.qysh.bean.AddressListBean;

import java.util.List;

public interface IDeliveryAddressListView extends IBaseView {

    void showList(List<AddressListBean> addressListBeanList);

    void finishRefresh();

    void showEmptyView();

    void deleteAddress();
}
