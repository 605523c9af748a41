/*
 * Loads pages of dress-up mall items, filtered by charm, beans and type, into a paged list view.
 * The request runs on the IO scheduler and callbacks run on the main thread. Page 1 acts as a
 * refresh and later pages as load-more, and that decides which spinner each callback ends and how
 * an empty page is shown.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DressUpMallListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IDressUpMallView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DressUpMallPresenter extends BasePresenter<IDressUpMallView> {

    /**
     * Page size sent with each request, read at call time.
     */
    public int size = 20;

    public DressUpMallPresenter(Context context, IDressUpMallView view) {
        super(context, view);
    }

    /**
     * charm and beans are boxed and may be null. Each filter is passed to the request as given.
     */
    public void mallList(final int page, Boolean charm, Boolean beans, int type) {
        NetWorkClient.getInstance().mallList(page, size, charm, beans, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<DressUpMallListBean>>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error, page 1 or lower ends refresh, and higher pages end load-more.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<DressUpMallListBean>> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Refresh ends before any checks, so page 1 stops spinning whatever the
                        // server returns.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        // Both a "0" code and non-null data are required. Otherwise nothing
                        // further reaches the view.
                        if (baseObjectModel.code.equals("0") && baseObjectModel.getData() != null) {
                            if (baseObjectModel.getData().getRecords() != null && baseObjectModel.getData().getRecords().size() > 0) {
                                if (page > 1) {
                                    view.finishLoadMore();
                                }
                                view.showDressUpMallList(baseObjectModel.getData().getRecords());
                            } else {
                                // For example, an empty page 2 reports no more data. An empty page
                                // 1 clears the list with an empty one and then shows the empty
                                // view.
                                if (page > 1) {
                                    view.showNoMoreData();
                                } else {
                                    view.showDressUpMallList(new ArrayList<DressUpMallListBean>());
                                    view.showEmptyView();
                                }
                            }
                        }
                    }
                });
    }
}
