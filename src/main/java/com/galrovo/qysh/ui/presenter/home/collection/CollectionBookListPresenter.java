/*
 * Loads pages of collections filtered by keywords and a label, and drives the view's refresh and
 * load-more indicators. Page 1 is treated as a refresh and any higher page as a load-more. The
 * callbacks close the matching indicator on error, on data and on an empty result, and on an empty
 * first page they also show the empty view. The caller supplies the page number; this class keeps
 * only the page size.
 */
package com.galrovo.qysh.ui.presenter.home.collection;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CollectionListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionBookListPresenter extends BasePresenter<ICollectionBookListView> {


    /**
     * Read on every request, so a change made through this public field applies from the next
     * call.
     */
    public int size = 20;

    public CollectionBookListPresenter(Context context, ICollectionBookListView view) {
        super(context, view);
    }

    public void collectionList(int page, String keywords, String labelId) {
        // A labelId of "0" is sent as an empty string. For example, labelId "0" sends "", while
        // "5" passes through unchanged.
        NetWorkClient.getInstance().collectionList(page, size, keywords, labelId.equals("0") ? "" : labelId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CollectionListBean>>>(context) {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   // On error the indicator matching the request is closed: page 2
                                   // or higher ends load-more, and page 1 or lower ends refresh.
                                   if (page > 1) {
                                       view.finishLoadMore();
                                   } else {
                                       view.finishRefresh();
                                   }
                               }

                               @Override
                               public void onNext(BaseObjectModel<BaseListDataModel<CollectionListBean>> value) {
                                   super.onNext(value);
                                   // The refresh indicator on page 1 is closed as soon as any
                                   // response arrives, before the code is checked.
                                   if (page == 1) {
                                       view.finishRefresh();
                                   }
                                   if (value.code.equals("0")) {
                                       if (value != null) {
                                           if (value.getData().getRecords() != null && value.getData().getRecords().size() > 0) {
                                               // Only later pages end load-more here; page 1 has
                                               // already ended its refresh above.
                                               if (page > 1) {
                                                   view.finishLoadMore();
                                               }
                                               view.showCollectionList(value.getData().getRecords());
                                           } else {
                                               if (page > 1) {
                                                   view.showNoMoreData();
                                               } else {
                                                   view.showCollectionList(new ArrayList<>());
                                                   view.showEmptyView();
                                               }
                                           }
                                       }
                                   }
                               }
                           }

                );
    }

}
