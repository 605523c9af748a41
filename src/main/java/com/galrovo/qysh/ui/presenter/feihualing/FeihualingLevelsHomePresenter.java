/*
 * Fetches the level-mode home data from the server on the io scheduler. On the main thread, it
 * hands the data to IFeihualingLevelsHomeView only when the code is "0" and the data is non-null.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.FeihualingLevelsHomeBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingLevelsHomeView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeihualingLevelsHomePresenter extends BasePresenter<IFeihualingLevelsHomeView> {


    public FeihualingLevelsHomePresenter(Context context, IFeihualingLevelsHomeView view) {
        super(context, view);
    }
    /**
     * @describe:获取闯关模式数据
     */
    public void getGameLevel() {

        NetWorkClient.getInstance().getGameLevel()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FeihualingLevelsHomeBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<FeihualingLevelsHomeBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            if (model.getData() != null) {
                                FeihualingLevelsHomeBean data = model.getData();
                                view.showFeihualingLevelsData(data);
                            }
                        }
                    }
                });
    }
}
