/*
 * Issues the network requests behind the idiom game screen: popup text, pet count, level content,
 * level answer submission and daily answer submission. Each method follows one pattern: the
 * NetWorkClient call runs on an IO thread, the result arrives on the main thread through a
 * BaseSubscriber bound to the context, and only responses whose code is "0" reach the matching
 * view callback. Nothing is kept between calls, so requests can overlap and their callbacks arrive
 * in whatever order the server answers.
 */
package com.galrovo.qysh.ui.presenter.games;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.IdiomsLianBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.games.IIdiomsLianView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdiomsLianPresenter extends BasePresenter<IIdiomsLianView> {
    public IdiomsLianPresenter(Context context, IIdiomsLianView iIdiomsLianView) {
        super(context, iIdiomsLianView);
    }

    /**
     * 获取弹窗文字
     */
    public void gamePopGet(String gameKey) {
        // gameKey is passed through unchanged, and the popup bean reaches the view only on a "0"
        // code.
        NetWorkClient.getInstance().gamePopGet(gameKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<IdiomsLianBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<IdiomsLianBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGamePopGet(baseListModel.data);
                        }
                    }
                });
    }

    /**
     * 宠物个数查询
     */
    public void gameLevelNumber(int gameId, boolean isBuy) {
        NetWorkClient.getInstance().gameLevelNumber(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameEnergyBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GameEnergyBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameLevelNumber(baseListModel.data, isBuy);
                        }
                    }
                });
    }

    /**
     * 成语关卡获取
     */
    public void gameLevelList(int gameId, int level, int energy) {
        NetWorkClient.getInstance().gameLevelList(gameId, level, energy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TermsIdiomsStagesBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TermsIdiomsStagesBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameLevelList(baseListModel.data);
                        }
                    }
                });
    }

    /**
     * 成语关卡答案提交
     */
    public void gameLevelSubmit(String gameId,int level,int energy,String answer,String json) {
        NetWorkClient.getInstance().gameLevelSubmit(gameId, level, energy, json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameLevelSubmit(answer);
                        }
                    }
                });
    }


    /**
     * 成语日常答案提交
     */
    public void gameAccSubmit(String gameId,String json,String answer) {
        NetWorkClient.getInstance().daySubmit(gameId, json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showAccSubmit(answer);
                        }
                    }
                });
    }
}
