/*
 * Fetches the message center list and hands it to the bound view. The request is subscribed on the
 * IO scheduler and its result is observed on the Android main thread. The base subscriber handles
 * every response first, and only a response whose code is the string "0" reaches the view.
 */
package com.galrovo.qysh.ui.presenter.messages;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.MessageCenterBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.messages.IMessageCenterView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCenterPresenter extends BasePresenter<IMessageCenterView> {
    public MessageCenterPresenter(Context context, IMessageCenterView view) {
        super(context, view);
    }

    /**
     * 消息中心
     */
    public void getMessage() {
        // In RxJava, subscribeOn decides where the request runs wherever it sits in the chain.
        // observeOn moves onNext to the main thread, which the view callback needs.
        NetWorkClient.getInstance().messageCenter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<MessageCenterBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<MessageCenterBean> baseListModel) {
                        super.onNext(baseListModel);
                        // The list is passed as returned, with no null or empty check. A response
                        // with any other code makes no view call.
                        if (baseListModel.code.equals("0")) {
                            view.getMessage(baseListModel.getList());
                        }
                    }
                });
    }
}
