/*
 * Requests one page of daily-accumulation plans for a type and hands the list to IPlanListFView.
 * The call runs on an io thread and the reply arrives on the main thread; only a reply with code
 * "0" reaches the view.
 */
package com.galrovo.qysh.ui.presenter.dailyaccumulation;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.PlanListBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IPlanListFView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlanListFPresenter extends BasePresenter<IPlanListFView> {
    public PlanListFPresenter(Context context, IPlanListFView view) {
        super(context, view);
    }

    /**
     * pageNow and typeId go to the client unchanged. No page count is kept here, so the caller
     * must track pageNow when paging.
     */
    public void studentDayPlanList(int pageNow, String typeId) {
        NetWorkClient.getInstance().studentDayPlanList(pageNow,typeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<PlanListBean>>(context) {

                    @Override
                    public void onNext(BaseListModel<PlanListBean> responseModel) {
                        super.onNext(responseModel);
                        if (responseModel.code.equals("0")){
                            view.showStudentDayPlanList(responseModel.getList());
                        }
                    }
                });
    }
}
