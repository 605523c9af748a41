/*
 * Handles the server calls of an idiom game screen: collision energy, level content, pet count and
 * answer submission. Every method subscribes on an IO thread, observes on the main thread and
 * forwards to its view callback only when the response code is "0". Some callbacks receive a value
 * the caller passed in that the server never sees, alongside or instead of the payload.
 */
package com.galrovo.qysh.ui.presenter.games;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.TermsBangListBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.games.ITermsBangView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TermsBangPresenter extends BasePresenter<ITermsBangView> {
    public TermsBangPresenter(Context context, ITermsBangView iTermsBangView) {
        super(context, iTermsBangView);
    }

    /**
     * 成语宾果碰撞能量获取
     */
    public void gameCollisionGet(String gameId) {
        NetWorkClient.getInstance().gameCollisionGet(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TermsBangListBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TermsBangListBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameCollisionGet(baseListModel.data);
                        }
                    }
                });
    }

    /**
     * 成语宾果关卡获取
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
     * 宠物个数查询
     */
    public void gameLevelNumber(int gameId, String json) {
        NetWorkClient.getInstance().gameLevelNumber(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameEnergyBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GameEnergyBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameLevelNumber(baseListModel.data, json);
                        }
                    }
                });
    }

    /**
     * 成语宾果关卡答案提交
     */
    public void gameLevelSubmit(String gameId, int level, int energy, String answer, String json) {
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
}
