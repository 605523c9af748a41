/*
 * Requests the dress-up ranking for a given type on the IO scheduler and hands it to the view on
 * the main thread.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DressUpRankBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IDressUpClassRankingView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DressUpClassRankingPresenter extends BasePresenter<IDressUpClassRankingView> {

    public DressUpClassRankingPresenter(Context context, IDressUpClassRankingView view) {
        super(context, view);
    }


    /**
     * type is passed straight to the request without checks here.
     */
    public void dressUpRank(int type) {
        NetWorkClient.getInstance().dressUpRank(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<DressUpRankBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<DressUpRankBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // The ranking is shown only when the code is "0" and data is present.
                        // Otherwise nothing reaches the view, and errors get only BaseSubscriber's
                        // own handling.
                        if (baseObjectModel.code.equals("0") && baseObjectModel.getData() != null) {
                            view.showDressUpRank(baseObjectModel.getData());
                        }
                    }
                });
    }
}
