/*
 * Fetches the result of one challenge by id and passes it to an IXiuChallengeResultView. The
 * request runs on the io scheduler and the reply is handled on the Android main thread.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.ChallengeResultBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IXiuChallengeResultView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XiuChallengeResultPresenter extends BasePresenter<IXiuChallengeResultView> {
    public XiuChallengeResultPresenter(Context context, IXiuChallengeResultView view) {
        super(context, view);
    }

    public void getChallengeResult(String challengeId) {
        NetWorkClient.getInstance().getChallengeResult(challengeId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ChallengeResultBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ChallengeResultBean> challengeResultBeanBaseObjectModel) {
                        super.onNext(challengeResultBeanBaseObjectModel);
                        // The view is updated only when the reply code is "0" and data is
                        // non-null. Other codes and missing data are dropped after the
                        // BaseSubscriber hook, so the view is not told about them here.
                        if (challengeResultBeanBaseObjectModel.code.equals("0") && challengeResultBeanBaseObjectModel.getData() != null) {
                            view.showChallengeResult(challengeResultBeanBaseObjectModel.getData());
                        }
                    }
                });
    }
}
