/*
 * Requests the level ranking for one game type and checkpoint and passes the outcome to the
 * ranking view. The call is subscribed on an IO thread and observed on the Android main thread, so
 * the view callbacks run on the main thread.
 */
package com.galrovo.qysh.ui.presenter.games;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TermsIdiomsRankBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.games.ITermsIdiomsRankFView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TermsIdiomsRankFPresenter extends BasePresenter<ITermsIdiomsRankFView> {

    public TermsIdiomsRankFPresenter(Context mContext, ITermsIdiomsRankFView view) {
        super(mContext,view);
    }

    /**
       * @desp: 等级排名
       * @param gameType 游戏类型
       *@param checkPoint 关卡
     */
    public void gameLevelRank(int gameType,int checkPoint){
        NetWorkClient.getInstance().gameLevelRank(gameType,checkPoint)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<TermsIdiomsRankBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<TermsIdiomsRankBean> model) {
                        super.onNext(model);
                        // Only the exact code "0" counts as success and passes the list through;
                        // any other code, e.g. "1", calls the failure callback instead of showing
                        // a list.
                        if(model.code.equals("0")){
                            view.showGameLevelRank(model.getList());
                        }else{
                            view.showGameLevelRankFailed();
                        }
                    }
                });
    }
}
