/*
 * Drives the ready step of a battle room through three independent server calls. gameReady marks
 * the player ready and signals the view through isReady. isAllReady asks for the room's readiness
 * and passes the returned GameReadyBean to showGameReadyData. deleteRoom removes the room by game
 * key and closes the given activity. Each call runs on an IO thread, delivers results on the main
 * thread and reacts only to result code "0"; the presenter keeps no state of its own, so the
 * caller decides the order and repetition of these calls.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameReadyBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IRankFriendsPrepareView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 对战准备
 */
public class RankFriendsPreparePresenter extends BasePresenter<IRankFriendsPrepareView> {
    public RankFriendsPreparePresenter(Context context, IRankFriendsPrepareView view) {
        super(context, view);
    }


    /**
     * 准备
     */
    public void gameReady(String roomID){
        // Only the response code matters here, so BaseObjectModel is used raw with no data type.
        NetWorkClient.getInstance().gameReady(roomID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context){
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // isReady carries no data; it fires only after the server accepts the
                            // ready request.
                            view.isReady();
                        }
                    }
                });
    }

    /**
     * 查询是否全部准备
     */
    public void isAllReady(String roomId){
        NetWorkClient.getInstance().isAllReady(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameReadyBean>>(context,false){
                    @Override
                    public void onNext(BaseObjectModel<GameReadyBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // A null data field leaves the view unchanged for that request.
                            if(model.getData()!=null){
                                view.showGameReadyData(model.getData());
                            }
                        }
                    }
                });
    }


    /**
     * 删除对战
     */
    public void deleteRoom(final Activity activity, String gameKey){
        // The activity is captured as final for the anonymous subscriber; removal is keyed by
        // gameKey, not by the room id used in the other two calls.
        NetWorkClient.getInstance().deleteRoom(gameKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context){
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // The screen closes only after the server confirms deletion; on any
                            // other code the activity stays open.
                            activity.finish();
                        }
                    }
                });
    }
}
