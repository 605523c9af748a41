/*
 * Loads the parent reward home data and claims a reward through the shared network client, then
 * hands the results to the attached view. Each request subscribes on the IO scheduler and delivers
 * on the Android main thread, so the view callbacks run on the UI thread. A response reaches the
 * view only when its code string equals "0". Other codes go no further than the base subscriber's
 * own handling.
 */
package com.galrovo.qysh.ui.presenter.home.reward;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.RewardHomeBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.home.reward.IParentsRewardView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParentsRewardPresenter extends BasePresenter<IParentsRewardView> {
    public ParentsRewardPresenter(Context context, IParentsRewardView iView) {
        super(context, iView);
    }

    /**
     * 获取首页数据
     */
    public void getRewardHomeData() {
        NetWorkClient.getInstance().getRewardHomeData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<RewardHomeBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<RewardHomeBean> objectModel) {
                        super.onNext(objectModel);
                        // The null check on the data keeps a successful but empty response from
                        // reaching the view as a null bean.
                        if (objectModel.code.equals("0") && objectModel.getData() != null) {
                            view.showRewardHomeData(objectModel.getData());
                        }
                    }
                });
    }


    /**
     * 领取奖励
     */
    public void receiveReward() {
        NetWorkClient.getInstance().receiveReward()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel objectModel) {
                        super.onNext(objectModel);
                        // This response has no typed payload, so a success code alone calls the
                        // view, with no arguments.
                        if (objectModel.code.equals("0")) {
                            view.showReceiveReward();

                        }
                    }
                });
    }
}
