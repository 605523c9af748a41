/*
 * Loads the student's grade choices and hands them to IPlanListView. The request runs on an io
 * thread and the reply on the main thread, and a list reaches the view only when code is "0".
 */
package com.galrovo.qysh.ui.presenter.dailyaccumulation;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IPlanListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlanListPresenter extends BasePresenter<IPlanListView> {
    public PlanListPresenter(Context context, IPlanListView view) {
        super(context, view);
    }

    /**
     * The list from getList() is passed without a null or empty check, so showStudentGrade must
     * handle both cases.
     */
    public void getStudentGrade() {
        NetWorkClient.getInstance().getStudentGrade()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<GradeSelectBean>>(context) {

                    @Override
                    public void onNext(BaseListModel<GradeSelectBean> responseModel) {
                        super.onNext(responseModel);
                        if (responseModel.code.equals("0")){
                            view.showStudentGrade(responseModel.getList());
                        }
                    }
                });
    }
}
