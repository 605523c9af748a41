/*
 * Loads one page of the ranking for a given lid and shows it. getGameLevelRanking passes lid, page
 * and a null third value to the shared network client on an IO thread. On the main thread it hands
 * the GameRankingBean to showGameRankingData when the code is "0" and data exists.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameRankingBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IRankingListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 排行榜
 */
public class RankingListPresenter extends BasePresenter<IRankingListView> {
    public RankingListPresenter(Context context, IRankingListView view) {
        super(context, view);
    }

    /**
     * 排行榜
     */
    public void getGameLevelRanking(int lid, int page){
        // page is sent as given; this method neither checks nor adjusts it.
        NetWorkClient.getInstance().getGameLevelRanking(lid,page,null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameRankingBean>>(context){
                    @Override
                    public void onNext(BaseObjectModel<GameRankingBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            if(model.getData()!=null){
                                // Null data on success means no callback, so a view awaiting a
                                // page gets nothing for that request.
                                view.showGameRankingData(model.getData());
                            }
                        }
                    }
                });
    }
}
