/*
 * Fetches the dress-up ranking for a given type off the main thread and passes the ranking to
 * IDressUpRankingListView on the main thread. The view is only updated when the response code is
 * "0" and the data is non-null.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DressUpRankBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IDressUpRankingListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DressUpRankingListPresenter extends BasePresenter<IDressUpRankingListView> {

    public DressUpRankingListPresenter(Context context, IDressUpRankingListView iView) {
        super(context, iView);
    }

    /**
     *@Desrciption 查询装扮排行榜
     */
    public void dressUpRank(final int type) {
        // type goes to the server unchanged; each call makes a new subscription, so overlapping
        // calls may reach the view in any order.
        NetWorkClient.getInstance().dressUpRank(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<DressUpRankBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<DressUpRankBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // When the code is not "0" or the data is null, the view gets no call and
                        // keeps what it showed before.
                        if (baseObjectModel.code.equals("0")) {
                            if (baseObjectModel.getData() != null)
                                DressUpRankingListPresenter.this.view.showDressUpRank(baseObjectModel.getData());
                        }
                    }
                });
    }
}
