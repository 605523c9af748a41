/*
 * Requests growth-track task data for a user and subject and passes it to the view on the main
 * thread.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GrowthTrackTaskBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackTaskView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrowthTrackTaskPresenter extends BasePresenter<IGrowthTrackTaskView> {

    public GrowthTrackTaskPresenter(Context context, IGrowthTrackTaskView view) {
        super(context, view);
    }

    /**
     * The network call is subscribed on an IO thread and observed on the main thread, so the view
     * call in onNext runs on the UI thread. The view receives the data only when the code is "0"
     * and the data is non-null; other responses are dropped here.
     */
    public void growTask(String userId,Integer subjectId){
        NetWorkClient.getInstance().growTask(userId, subjectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GrowthTrackTaskBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GrowthTrackTaskBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            if(model.getData()!=null){
                                view.showGrowthTrackTaskData(model.getData());
                            }
                        }
                    }
                });
    }
}
