/*
 * Loads the list of game levels through NetWorkClient on the io scheduler and delivers it to
 * IFeihualingLevelsListView on the main thread.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GameLevelListBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingLevelsListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeihualingLevelsListPresenter extends BasePresenter<IFeihualingLevelsListView> {

    public FeihualingLevelsListPresenter(Context context, IFeihualingLevelsListView view) {
        super(context, view);
    }

    /**
     * @describe:获取游戏关卡列表数据
     */
    public void getGameLevelList() {
        NetWorkClient.getInstance().getGameLevelList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GameLevelListBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<GameLevelListBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                view.showGameLevelListData(model.getData());
                            }
                        }
                    }
                });
    }
}
