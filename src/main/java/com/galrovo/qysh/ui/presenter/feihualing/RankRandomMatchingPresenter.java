/*
 * Runs random matching for a battle and can cancel it. gameMatching calls the shared match
 * endpoint with lid, the value 0 and flowerNo, and forwards the matching data to
 * showGameMatchingData on code "0". deleteRoom removes the room identified by flowerNo and closes
 * the given activity once the server confirms. Requests run on an IO thread and results arrive on
 * the main thread.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameMatchingBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IRankRandomMatchingView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 飞花令随机匹对
 */
public class RankRandomMatchingPresenter extends BasePresenter<IRankRandomMatchingView> {
    public RankRandomMatchingPresenter(Context context, IRankRandomMatchingView view) {
        super(context, view);
    }


    /**
     * 随机匹对
     */
    public void gameMatching(String lid, String flowerNo){
        // Differs from the friend-battle call only in passing 0 and a real flowerNo instead of 1
        // and null.
        NetWorkClient.getInstance().gameMatching(lid,0,flowerNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameMatchingBean>>(context,false){
                    @Override
                    public void onNext(BaseObjectModel<GameMatchingBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            if(model.getData()!=null){
                                view.showGameMatchingData(model.getData());
                            }
                        }
                    }
                });
    }



    /**
     * 删除对战
     */
    public void deleteRoom(final Activity activity, String flowerNo){
        // flowerNo is passed where the other deleteRoom methods pass a game key, so the same value
        // serves for both matching and deletion.
        NetWorkClient.getInstance().deleteRoom(flowerNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context){
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // The activity finishes only on code "0"; otherwise the user stays on
                            // the matching screen.
                            activity.finish();
                        }
                    }
                });
    }
}
