/*
 * Loads one page of a level's ranking and passes it to IFeihualingFightWordsRankingListView. The
 * request runs on the io scheduler and its reply is handled on the main thread.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameRankingBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingFightWordsRankingListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeihualingFightWordsRankingListPresenter extends BasePresenter<IFeihualingFightWordsRankingListView> {


    public FeihualingFightWordsRankingListPresenter(Context context, IFeihualingFightWordsRankingListView view) {
        super(context, view);
    }

    /**
     * @describe:获取挑战排行榜
     */
    public void getGameLevelRanking(int page,int size,String levelId) {

        NetWorkClient.getInstance().getGameLevelRanking(page,size,levelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameRankingBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GameRankingBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                GameRankingBean data = model.getData();
                                view.showGameRankingData(data);
                            }
                        }
                    }
                });
    }
}
