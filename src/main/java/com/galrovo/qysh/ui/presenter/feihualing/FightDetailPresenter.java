/*
 * Fetches the details of one battle and passes them to the view. gameBattleInfo sends the room id
 * and game key, plus the constant 1, through the shared network client on an IO thread. Back on
 * the main thread it forwards the data object to showGameBattleInfoData, but only when the code is
 * "0" and data is present.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameBattleInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IFightDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 对战详情
 */
public class FightDetailPresenter extends BasePresenter<IFightDetailView> {
    public FightDetailPresenter(Context context, IFightDetailView view) {
        super(context, view);
    }


    /**
     * 对战信息
     */
    public void gameBattleInfo(int roomId, String gameKey){
        NetWorkClient.getInstance().gameBattleInfo(roomId,gameKey,1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameBattleInfoBean>>(context,false){
                    @Override
                    public void onNext(BaseObjectModel<GameBattleInfoBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // A success response without data is dropped silently, so the view
                            // gets no call and keeps whatever it showed before.
                            if(model.getData()!=null){
                                view.showGameBattleInfoData(model.getData());
                            }
                        }
                    }
                });
    }
}
