/*
 * Loads the ranking for one day: studentDayRank fetches it on an IO thread, switches to the main
 * thread, and passes the list to showStudentDayRank only when the response code is "0".
 */
package com.galrovo.qysh.ui.presenter.dailyaccumulation;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DailyAccRankBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IDailyAccumulationRankFView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DailyAccumulationRankFPresenter extends BasePresenter<IDailyAccumulationRankFView> {

    public DailyAccumulationRankFPresenter(Context context, IDailyAccumulationRankFView view) {
        super(context, view);
    }

    /**
     * dayId goes to the request unchanged. Each call subscribes to a new request of its own, and a
     * non-zero code makes no view call.
     */
    public void studentDayRank(int dayId) {
        NetWorkClient.getInstance().studentDayRank(dayId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<DailyAccRankBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<DailyAccRankBean> baseListModel) {
                        super.onNext(baseListModel);

                        //成功
                        if (baseListModel.code.equals("0")) {
                            view.showStudentDayRank(baseListModel.getList());
                        }
                    }
                });
    }
}
