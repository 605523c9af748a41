/*
 * Loads one collection's detail and deletes a collection by id. A successful delete posts
 * "COLLECTION_ADD" on RxBus, shows a toast chosen by isCancel, and then calls collectionDetail
 * again with the same id so the view is refreshed from the server. Both requests run on the io
 * scheduler, are handled on the main thread, and act only on code "0".
 */
package com.galrovo.qysh.ui.presenter.home.collection;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CollectionListBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookDetailView;
import com.galrovo.qysh.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionBookDetailPresenter extends BasePresenter<ICollectionBookDetailView> {


    public CollectionBookDetailPresenter(Context context, ICollectionBookDetailView view) {
        super(context, view);
    }

    public void collectionDetail(String collectionId) {
        NetWorkClient.getInstance().collectionDetail(collectionId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<CollectionListBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<CollectionListBean> value) {
                        super.onNext(value);
                        if (value.code.equals("0")) {
                            // A successful response whose data is null leaves the view untouched.
                            if (value.getData() != null) {
                                view.showCollectionListDetail(value.getData());
                            }
                        }
                    }
                });
    }

    /**
     * isCancel only selects the toast text; the request is identical either way, with its second
     * argument always null.
     */
    public void deleteCollection(String collectionId, boolean isCancel) {
        NetWorkClient.getInstance().deleteCollection(collectionId, null)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel value) {
                        super.onNext(value);
                        if (value.code.equals("0")) {
                            RxBus.getInstance().post("COLLECTION_ADD");
                            if (isCancel) {
                                showToast("取消收藏成功");
                            } else {
                                showToast("收藏成功");
                            }
                            // The detail is fetched again after the change so the view shows the
                            // server's current state; this is a separate request with its own
                            // callback.
                            collectionDetail(collectionId);
                        }
                    }
                });
    }

}
