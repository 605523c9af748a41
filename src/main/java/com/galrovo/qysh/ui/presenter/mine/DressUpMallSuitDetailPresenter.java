/*
 * Loads a suit's details and exchanges it, routing the outcome to a result screen. On a "0"
 * response it subtracts the cost from the stored bean balance, posts an exchange-success string on
 * RxBus, opens the result screen as a success and finishes the given activity. A failed request
 * opens the result screen as a failure.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DressUpMallSuitDetailBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.mine.ConversionResultActivity;
import com.galrovo.qysh.ui.iView.mine.IDressUpMallSuitDetailView;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DressUpMallSuitDetailPresenter extends BasePresenter<IDressUpMallSuitDetailView> {
    public DressUpMallSuitDetailPresenter(Context context, IDressUpMallSuitDetailView view) {
        super(context, view);
    }

    public void getSuitDetail(String id) {
        NetWorkClient.getInstance().getSuitDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<DressUpMallSuitDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<DressUpMallSuitDetailBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Details are shown only for a "0" code with data present.
                        if (baseObjectModel.code.equals("0") && baseObjectModel.getData() != null) {
                            view.showDressUpMallSuitDetail(baseObjectModel.getData());
                        }
                    }
                });
    }

    /**
     * number and id go to the server. beans is only the amount deducted locally, and activity is
     * finished only on success.
     */
    public void exchangeDressUp(Activity activity, String id, int number, int beans) {
        NetWorkClient.getInstance().exchangeDressUp(id, number)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request opens the result screen as a failure, and this activity
                        // stays open.
                        ConversionResultActivity.startThis(DressUpMallSuitDetailPresenter.this.context, ConversionResultActivity.EXCHANGE_FAIL);
                    }

                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // A non-"0" code opens no result screen and deducts nothing, so the user
                        // stays on this screen.
                        if (baseObjectModel.code.equals("0")) {

                            UserInfoBean user = UserManager.getIns().getUser();
                            // The stored text balance is parsed and reduced, so "300" with beans
                            // 50 is saved as "250". Non-integer text makes parseInt throw.
                            user.setBeans(String.valueOf(Integer.parseInt(user.getBeans()) - beans));
                            UserManager.getIns().saveUserInfo(user);
                            RxBus.getInstance().post("DRESS_UP_MALL_EXCHANGE_SUCCESS");
                            // The result screen is started from the presenter's context before the
                            // given activity is finished.
                            ConversionResultActivity.startThis(DressUpMallSuitDetailPresenter.this.context, ConversionResultActivity.EXCHANGE_SUCCESS);
                            activity.finish();
                        }
                    }
                });
    }
}
