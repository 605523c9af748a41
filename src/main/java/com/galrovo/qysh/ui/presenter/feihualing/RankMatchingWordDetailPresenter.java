/*
 * Looks up battle data for a keyword and shows it. getBattleWord sends the key through the shared
 * network client on an IO thread. Back on the main thread it passes the StartGameDataBean to
 * showWordDetail when the code is "0" and data is present.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.StartGameDataBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IRankMatchingWordDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 匹对关键字详情
 */
public class RankMatchingWordDetailPresenter extends BasePresenter<IRankMatchingWordDetailView> {
    public RankMatchingWordDetailPresenter(Context context, IRankMatchingWordDetailView view) {
        super(context, view);
    }

    /**
     * 根据关键字找诗
     */
    public void getBattleWord(String key){
        // key is passed on unchanged; its format is left to the client and server.
        NetWorkClient.getInstance().getBattleWord(key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<StartGameDataBean>>(context){
                    @Override
                    public void onNext(BaseObjectModel<StartGameDataBean> model) {
                        super.onNext(model);
                        if(model.code.equals("0")){
                            // Null data under a success code means the view gets no call at all.
                            if(model.getData()!=null){
                                view.showWordDetail(model.getData());
                            }
                        }
                    }
                });
    }
}
