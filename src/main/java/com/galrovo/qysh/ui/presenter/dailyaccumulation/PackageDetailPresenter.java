/*
 * Sends four daily-accumulation requests through the shared NetWorkClient and hands the results to
 * the IPackageDetailView given at construction. Each method runs its request on an RxJava io
 * thread and receives the reply on the Android main thread, so toasts and view calls happen on the
 * UI thread. Only replies whose code equals "0" reach the view; any other code leaves it untouched
 * here. getUserInfo writes to UserManager rather than the view. No method keeps state, so the
 * calls can come in any order.
 */
package com.galrovo.qysh.ui.presenter.dailyaccumulation;

import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulationDetailBean;
import com.galrovo.qysh.bean.DailyAccBannerBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IPackageDetailView;
import com.galrovo.qysh.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PackageDetailPresenter extends BasePresenter<IPackageDetailView> {
    public PackageDetailPresenter(Context context, IPackageDetailView view) {
        super(context, view);
    }


    /**
     * Adds the plan named by planId. On code "0" the success string is shown as a toast before
     * showStudentDayAdd, so the message appears before the view reacts.
     */
    public void studentDayAdd(String planId) {
        NetWorkClient.getInstance().studentDayAdd(planId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<String> responseModel) {
                        // The base subscriber's onNext runs before the code check, in every
                        // subclass below.
                        super.onNext(responseModel);
                        if (responseModel.code.equals("0")){
                            showToast(context.getString(R.string.package_detail_add_success_text));
                            view.showStudentDayAdd();
                        }

                    }
                });
    }

    /**
     * Loads the detail for sgId and passes data without a null check, so showStudentDayDetail must
     * accept null.
     */
    public void studentDayDetail(String sgId) {
        NetWorkClient.getInstance().studentDayDetail(sgId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationDetailBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<AccumulationDetailBean> responseModel) {
                        super.onNext(responseModel);
                        if (responseModel.code.equals("0")){
                            view.showStudentDayDetail(responseModel.data);
                        }
                    }
                });
    }

    /**
     * Takes no arguments; the list from getList() goes to showStudentDayStudy without a null or
     * empty check.
     */
    public void studentDayStudy() {
        NetWorkClient.getInstance().studentDayStudy()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<DailyAccBannerBean>>(context) {

                    @Override
                    public void onNext(BaseListModel<DailyAccBannerBean> responseModel) {
                        super.onNext(responseModel);
                        if (responseModel.code.equals("0")){
                            view.showStudentDayStudy(responseModel.getList());
                        }
                    }
                });
    }

    /**
     * Refreshes the cached user. On code "0" with non-null data the bean is saved through
     * UserManager, and nothing is passed to the view, so screens must read UserManager to see it.
     */
    public void getUserInfo() {
        NetWorkClient.getInstance().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<UserInfoBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<UserInfoBean> responseModel) {
                        super.onNext(responseModel);
                        if (responseModel.code.equals("0")){
                            if (responseModel.getData() != null){
                                UserInfoBean userInfoBean = responseModel.getData();
                                UserManager.getIns().saveUserInfo(userInfoBean);
                            }
                        }
                    }
                });
    }
}
