/*
 * Backs the screen for creating a collection: one call posts a new collection with its name,
 * description and cover image, and the other loads the label list for the view. Both requests run
 * on the RxJava io scheduler and are handled on the Android main thread. Each callback acts only
 * when the response code is "0"; any other code makes these overrides do nothing beyond the base
 * subscriber.
 */
package com.galrovo.qysh.ui.presenter.home.collection;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CollectionLabelListBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookAddView;
import com.galrovo.qysh.utils.RxBus;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionBookAddPresenter extends BasePresenter<ICollectionBookAddView> {


    public CollectionBookAddPresenter(Context context, ICollectionBookAddView view) {
        super(context, view);
    }

    /**
     * Only the name, description and cover image vary per call; the other arguments are always
     * null or the fixed value 1. The activity passed in is finished from the callback, after the
     * response arrives.
     */
    public void addCollection(Activity activity, String collectionName, String collectionDesc, String collectionCoverImg) {
        NetWorkClient.getInstance().addCollection(null, null, 1, null, collectionName, collectionDesc, collectionCoverImg)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel value) {
                        super.onNext(value);
                        if (value.code.equals("0")) {
                            showToast("保存成功");
                            // The "COLLECTION_ADD" event is posted before the screen closes so any
                            // RxBus subscriber listening for that string can react; the same
                            // string is also posted after a delete in
                            // CollectionBookDetailPresenter.
                            RxBus.getInstance().post("COLLECTION_ADD");
                            activity.finish();
                        }
                    }
                });
    }

    public void collectionTabList() {
        NetWorkClient.getInstance().collectionTabList()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<CollectionLabelListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<CollectionLabelListBean> value) {
                        super.onNext(value);
                        if (value.code.equals("0")) {
                            // A null or empty server list is swapped for a new empty list, so on
                            // success the view always receives a non-null list.
                            if (value.getList() != null && value.getList().size() > 0) {
                                view.showCollectionLabelList(value.getList());
                            } else {
                                view.showCollectionLabelList(new ArrayList<>());
                            }
                        }
                    }
                });
    }

}
