/*
 * Fetches a career overview for a category and shows it on ICareerOverviewView. The request runs
 * on an io thread and the reply on the main thread. The view is updated only when code is "0" and
 * data is non-null; otherwise it keeps what it showed before.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CareerOverviewBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.ICareerOverviewView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CareerOverviewPresenter extends BasePresenter<ICareerOverviewView> {
    public CareerOverviewPresenter(Context context, ICareerOverviewView view) {
        super(context, view);
    }

    /**
     * category goes to the client unchanged and is not checked here.
     */
    public void getCareer(String category) {
        NetWorkClient.getInstance().getCareer(category)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<CareerOverviewBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<CareerOverviewBean> responseModel) {
                        super.onNext(responseModel);
                        if (responseModel.code.equals("0")){
                            if (responseModel.getData() != null){
                                view.showCareerOverviewData(responseModel.getData());
                            }
                        }
                    }
                });
    }
}
