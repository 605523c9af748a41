/*
 * Lists, deletes and saves the user's delivery addresses through NetWorkClient, each request
 * running on the IO scheduler with callbacks on the main thread. Only a response code of "0"
 * counts as success. Listing always ends the refresh state, then shows either the returned rows or
 * an empty list plus the empty view. A successful save broadcasts the edited list item over RxBus
 * and closes the calling activity.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AddressListBean;
import com.galrovo.qysh.bean.UpdateUserAddressBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IDeliveryAddressListView;
import com.galrovo.qysh.utils.RxBus;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeliveryAddressListPresenter extends BasePresenter<IDeliveryAddressListView> {
    public DeliveryAddressListPresenter(Context context, IDeliveryAddressListView view) {
        super(context, view);
    }


    public void getAddressList() {
        NetWorkClient.getInstance().getAddressList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<AddressListBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Refresh ends on error as well, so the spinner does not hang after a
                        // failed request.
                        view.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseListModel<AddressListBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Refresh ends on every response, whatever its code, before the data is
                        // inspected.
                        view.finishRefresh();
                        if (baseObjectModel.code.equals("0")) {
                            if (baseObjectModel.getList() != null && baseObjectModel.getList().size() > 0) {
                                view.showList(baseObjectModel.getList());
                            } else {
                                // A null or empty list is replaced by a new empty list so that
                                // earlier rows are cleared before the empty view appears.
                                view.showList(new ArrayList<AddressListBean>());
                                view.showEmptyView();
                            }
                        }
                    }
                });
    }

    /**
     * The view learns of success only through deleteAddress(), which takes no id, so the view
     * itself must track which address was removed. A non-"0" code or an error leaves the view
     * untouched here.
     */
    public void delAddress(String id) {
        NetWorkClient.getInstance().delAddress(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {

                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            view.deleteAddress();
                        }
                    }
                });
    }

    public void addOrUpdateUserAddress(Activity activity, AddressListBean addressListBean) {
        // Copies area, id, details address, phone number and consignee from the list item into the
        // request, and the final 1 is passed as given.
        UpdateUserAddressBean updateUserAddressBean = new UpdateUserAddressBean(addressListBean.getArea(), addressListBean.getId(), addressListBean.getDetailsAddress(), addressListBean.getPhoneNum(), addressListBean.getConsignee(), 1);
        NetWorkClient.getInstance().addOrUpdateUserAddress(updateUserAddressBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {

                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // The AddressListBean itself is posted rather than the request bean,
                            // and this happens before the activity is finished.
                            RxBus.getInstance().post(addressListBean);
                            activity.finish();
                        }
                    }
                });
    }
}
