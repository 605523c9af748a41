/*
 * Fetches the reward history list and passes it to a refreshable list view. The request runs on
 * the IO scheduler and reports on the main thread. Both the error path and the success path end
 * the view's refresh state, so the refresh indicator stops however the call ends.
 */
package com.galrovo.qysh.ui.presenter.home.reward;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.RewardRecordListBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.home.reward.IParentsRewardRecordView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParentsRewardRecordPresenter extends BasePresenter<IParentsRewardRecordView> {
    public ParentsRewardRecordPresenter(Context context, IParentsRewardRecordView iView) {
        super(context, iView);
    }

    /**
     * 奖励历史
     */
    public void getRewardRecord() {
        NetWorkClient.getInstance().getRewardRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<RewardRecordListBean>>(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Without this call, a failed request would leave the view stuck in its
                        // refreshing state.
                        view.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseListModel<RewardRecordListBean> listModel) {
                        super.onNext(listModel);
                        view.finishRefresh();
                        // The refresh has already been finished above, so a non-zero code ends the
                        // refresh and leaves the shown list unchanged.
                        if (listModel.code.equals("0")) {
                            if (listModel.getList() != null && listModel.getList().size() > 0) {
                                view.showList(listModel.getList());
                            } else {
                                // A null or empty list is replaced by a new empty ArrayList, so on
                                // success the view always gets a non-null list and can clear old
                                // rows.
                                view.showList(new ArrayList<>());
                            }
                        }
                    }
                });
    }
}
