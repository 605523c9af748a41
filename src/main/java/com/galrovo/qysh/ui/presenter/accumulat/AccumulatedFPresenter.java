/*
 * Loads the module counts for the accumulation home fragment and hands them to its view, running
 * the request on the IO scheduler and reporting back on the main thread.
 */
package com.galrovo.qysh.ui.presenter.accumulat;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulatHomeCountBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulatedFView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 积累Fragment
 */
public class AccumulatedFPresenter extends BasePresenter<IAccumulatedFView> {

    public AccumulatedFPresenter(Context context, IAccumulatedFView view) {
        super(context, view);
    }

    /**
     * 查询积累首页模块数量
     */
    public void getAccumulatHomeCount() {
        NetWorkClient.getInstance().getAccumulatHomeCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulatHomeCountBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ending the refresh here as well means the view's refresh state ends
                        // whether the request fails or returns.
                        view.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseObjectModel<AccumulatHomeCountBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // The refresh ends before the code check, so a reply with a non-"0" code
                        // or null data still stops the refresh but does not pass any counts to the
                        // view.
                        view.finishRefresh();
                        if (baseObjectModel.code.equals("0")) {
                            if (baseObjectModel.getData() != null) {
                                AccumulatHomeCountBean data = baseObjectModel.getData();
                                view.showAccumulatHomeCount(data);
                            }
                        }
                    }
                });
    }
    
}
