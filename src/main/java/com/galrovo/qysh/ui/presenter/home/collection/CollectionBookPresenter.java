/*
 * Requests the collection tab data and hands the list to the view. The request runs on the io
 * scheduler and is handled on the main thread, and the view is updated only when the response code
 * is "0".
 */
package com.galrovo.qysh.ui.presenter.home.collection;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CollectionTabListBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionBookPresenter extends BasePresenter<ICollectionBookView> {


    public CollectionBookPresenter(Context context, ICollectionBookView view) {
        super(context, view);
    }

    public void collectionTabCount() {
        NetWorkClient.getInstance().collectionTabCount()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<CollectionTabListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<CollectionTabListBean> value) {
                        super.onNext(value);
                        if (value.code.equals("0")) {
                            // On success the view always receives a list: a null or empty server
                            // list is replaced by a new empty list. For example, a response with
                            // no tabs calls showCollectionTabList with an empty list rather than
                            // skipping the call.
                            if (value.getList() != null && value.getList().size() > 0) {
                                view.showCollectionTabList(value.getList());
                            } else {
                                view.showCollectionTabList(new ArrayList<>());
                            }
                        }
                    }
                });
    }


}
