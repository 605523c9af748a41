/*
 * Creates a share for a collection from a name and description and passes the new share's id to
 * the view. The request runs on the io scheduler and is handled on the main thread. Only a
 * response with code "0" and a non-null id reaches the view.
 */
package com.galrovo.qysh.ui.presenter.home.collection;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookSharePreviewView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionBookSharePreviewPresenter extends BasePresenter<ICollectionBookSharePreviewView> {


    public CollectionBookSharePreviewPresenter(Context context, ICollectionBookSharePreviewView view) {
        super(context, view);
    }

    public void addCollectionShare(String collectionId, String shareName, String shareDesc) {
        NetWorkClient.getInstance().addCollectionShare(collectionId,shareName,shareDesc)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Long>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<Long> value) {
                        super.onNext(value);
                        if (value.code.equals("0")) {
                            if (value.getData() != null) {
                                // The Long id is turned into a String by concatenating it with an
                                // empty string. For example, an id of 1024 reaches the view as
                                // "1024".
                                view.showCollectionShareId(value.getData() + "");
                            }

                        }
                    }
                });
    }

}
