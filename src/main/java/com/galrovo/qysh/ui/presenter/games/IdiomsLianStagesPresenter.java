/*
 * Requests pet count and level content for the idiom stage screen, running each call on an IO
 * thread and delivering results whose code is "0" on the main thread. The isBuy flag on every
 * method is never sent to the server; it rides along in the callback and is returned to the view
 * with the data. gameLevelList and getActivityLevel both end in showGameLevelList, so the view
 * cannot tell which request produced a result.
 */
package com.galrovo.qysh.ui.presenter.games;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.games.IIdiomsLianStagesView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdiomsLianStagesPresenter extends BasePresenter<IIdiomsLianStagesView> {
    public IdiomsLianStagesPresenter(Context context, IIdiomsLianStagesView iIdiomsLianStagesView) {
        super(context, iIdiomsLianStagesView);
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
    public void gameLevelList(int gameId, int level, int energy, boolean isBuy) {
        NetWorkClient.getInstance().gameLevelList(gameId, level, energy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TermsIdiomsStagesBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TermsIdiomsStagesBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameLevelList(baseListModel.data, isBuy);
                        }
                    }
                });
    }

    /**
     * 成语关卡获取
     */
    public void getActivityLevel(int gameId, int level, String json, boolean isBuy) {
        NetWorkClient.getInstance().getActivityLevel(gameId, level, json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TermsIdiomsStagesBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TermsIdiomsStagesBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.showGameLevelList(baseListModel.data, isBuy);
                        }
                    }
                });
    }
}
