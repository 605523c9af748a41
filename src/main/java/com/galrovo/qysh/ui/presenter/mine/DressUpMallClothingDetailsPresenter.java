/*
 * Loads one clothing item's details, exchanges it, and keeps the locally stored user in step. A
 * successful exchange subtracts the cost from the stored bean balance, posts an exchange-success
 * string on RxBus, shows a toast and reloads the details for the same id. getUserInfo refetches
 * the user from the server and overwrites the stored copy without touching the view.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DressUpMallClothingDetailBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IDressUpMallClothingDetailsView;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DressUpMallClothingDetailsPresenter extends BasePresenter<IDressUpMallClothingDetailsView> {


    public DressUpMallClothingDetailsPresenter(Context context, IDressUpMallClothingDetailsView view) {
        super(context, view);
    }

    public void getAttireDetail(String id) {
        NetWorkClient.getInstance().getAttireDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<DressUpMallClothingDetailBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<DressUpMallClothingDetailBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0") && baseObjectModel.getData() != null) {
                            view.showDressUpMallClothingDetail(baseObjectModel.getData());
                        }
                    }
                });
    }

    /**
     * Only id and number are sent. beans is the amount subtracted from the stored balance on
     * success.
     */
    public void exchangeDressUp(Activity activity, String id, int number, int beans) {
        NetWorkClient.getInstance().exchangeDressUp(id, number)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {

                            UserInfoBean user = UserManager.getIns().getUser();
                            // The balance is kept as text, so it is parsed, reduced and written
                            // back. For example, "500" with beans 120 becomes "380". Text that is
                            // not an integer makes parseInt throw.
                            user.setBeans(String.valueOf(Integer.parseInt(user.getBeans()) - beans));
                            UserManager.getIns().saveUserInfo(user);
                            // Any RxBus subscriber matching this exact string is notified of the
                            // exchange.
                            RxBus.getInstance().post("DRESS_UP_MALL_EXCHANGE_SUCCESS");
                            showToast("兑换成功");
                            // Reloads the same item so that the view shows its state after the
                            // exchange.
                            getAttireDetail(id);
                        }
                    }
                });
    }

    public void getUserInfo() {
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0") && baseObjectModel.getData() != null) {
                            UserInfoBean data = baseObjectModel.getData();
                            // The server's user replaces the stored one, which also overrides any
                            // local bean deduction made earlier.
                            UserManager.getIns().saveUserInfo(data);
                        }
                    }
                });
    }
}
