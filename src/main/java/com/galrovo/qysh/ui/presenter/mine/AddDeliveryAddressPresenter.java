/*
 * Validates and saves a delivery address, deletes one, and loads the area list for the address
 * form. addOrUpdateUserAddress checks the form fields in a fixed order and stops at the first
 * failure with a toast. Only when every check passes does it send the request. On code "0", both
 * save and delete post "refresh_address_list" on RxBus and then finish the given activity, so
 * listening screens can reload while this one closes.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AddressListBean;
import com.galrovo.qysh.bean.AreaVoListBean;
import com.galrovo.qysh.bean.UpdateUserAddressBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IAddDeliveryAddressView;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddDeliveryAddressPresenter extends BasePresenter<IAddDeliveryAddressView> {

    public AddDeliveryAddressPresenter(Context context, IAddDeliveryAddressView view) {
        super(context, view);
    }

    /**
     * 编辑或新增收货地址
     *
     * @param area
     * @param areaCode
     * @param detailAddress
     * @param telephone
     * @param name
     * @param isDefault
     * @param addressId
     */
    public void addOrUpdateUserAddress(final Activity activity, String area, String areaCode, String detailAddress, String telephone, String name, int isDefault, final int addressId) {
        // The checks run in this order: name, telephone present, telephone format via
        // StringUtils.isMobileNO, area, then detail address. For example, an empty name together
        // with an empty telephone shows only the name toast, and no request is sent.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
        } else if (TextUtils.isEmpty(telephone)) {
            showToast("请输入联系方式");
        } else if (!StringUtils.isMobileNO(telephone)) {
            showToast("请输入正确的联系方式");
        } else if (TextUtils.isEmpty(area)) {
            showToast("请选择所在地区");
        } else if (TextUtils.isEmpty(detailAddress)) {
            showToast("请输入详细地址，如道路、门牌号、小区、楼栋号、单元室等");
        } else {
            // The request is built only after every check passes. The bean's id is the edited
            // address (null for a new one); isDefault is passed without being checked.
            UpdateUserAddressBean updateUserAddressBean = new UpdateUserAddressBean(area, addressId == 0 ? null : String.valueOf(addressId), detailAddress, telephone, name, isDefault);
            NetWorkClient.getInstance().addOrUpdateUserAddress(updateUserAddressBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<AddressListBean>>(context) {
                        @Override
                        public void onNext(BaseObjectModel<AddressListBean> addressListBeanBaseObjectModel) {
                            super.onNext(addressListBeanBaseObjectModel);
                            if (addressListBeanBaseObjectModel.code.equals("0")) {
                                // Posting before finish lets subscribers to this string event
                                // reload the list. On a failed save neither step runs, so the form
                                // stays open with its input.
                                RxBus.getInstance().post("refresh_address_list");
                                activity.finish();
                            }
                        }
                    });
        }
    }

    /**
     * 删除地址
     *
     * @param id
     */
    public void delAddress(final Activity activity, String id) {
        NetWorkClient.getInstance().delAddress(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Deletion uses the same refresh event and finish as saving. The id string
                        // is sent without any check in this method.
                        if (baseObjectModel.code.equals("0")) {
                            RxBus.getInstance().post("refresh_address_list");
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * 省市区接口
     */
    public void getArea() {
        NetWorkClient.getInstance().getArea()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<AreaVoListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<AreaVoListBean> areaVoListBeanBaseListModel) {
                        super.onNext(areaVoListBeanBaseListModel);
                        if (areaVoListBeanBaseListModel.code.equals("0")) {
                            // The area list reaches the view only when it is non-null and
                            // non-empty. Otherwise no view call is made.
                            if (areaVoListBeanBaseListModel.getList() != null && areaVoListBeanBaseListModel.getList().size() > 0) {
                                view.showAreaList(areaVoListBeanBaseListModel.getList());
                            }
                        }
                    }
                });
    }
}
