/*
 * Loads the practice list and hands it to the view. getFlyingFlowersTrain fetches a list model
 * from the shared network client on an IO thread and switches to the main thread. On result code
 * "0" it calls showTrainList, and passes a fresh empty list when the server returns no items.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.FlyingFlowersTrainBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingTrainView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 飞花令练习
 */
public class FeihualingTrainPresenter extends BasePresenter<IFeihualingTrainView> {
    /**
     * Context and view go to BasePresenter; the subscriber below reads them back as the inherited
     * context and view fields.
     */
    public FeihualingTrainPresenter(Context context, IFeihualingTrainView view) {
        super(context, view);
    }


    /**
     * 直接练习接口
     */
    public void getFlyingFlowersTrain(){
        // The request is subscribed on an IO-scheduler thread and results are delivered on the
        // Android main thread, so showTrainList runs where UI updates are allowed.
        NetWorkClient.getInstance().getFlyingFlowersTrain()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<FlyingFlowersTrainBean>>(context){
                    @Override
                    public void onNext(BaseListModel<FlyingFlowersTrainBean> model) {
                        super.onNext(model);
                        // Only code "0" reaches the view; for any other code this override does
                        // nothing beyond super.onNext.
                        if(model.code.equals("0")){
                            if(model.getList().size()>0){
                                if(model.getList().size()>0){
                                    view.showTrainList(model.getList());
                                }
                            }else {
                                // An empty result still produces a call, with a new empty
                                // ArrayList, so the view can clear its list rather than keep stale
                                // rows.
                                view.showTrainList(new ArrayList<FlyingFlowersTrainBean>());
                            }

                        }
                    }
                });
    }
}
