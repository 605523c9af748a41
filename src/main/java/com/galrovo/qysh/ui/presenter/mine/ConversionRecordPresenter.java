/*
 * Loads the user's dress-up mall exchange records one page at a time and feeds them to a paged
 * list view. Each request runs on the IO scheduler and its callbacks run on the main thread. Page
 * 1 acts as a refresh and later pages as load-more, and that choice decides which spinner each
 * callback ends.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.DressUpMallRecordBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IConversionRecordView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConversionRecordPresenter extends BasePresenter<IConversionRecordView> {

    /**
     * Page size sent with every request. It is public and read on each call, so a change applies
     * from the next request on.
     */
    public int size = 20;

    public ConversionRecordPresenter(Context context, IConversionRecordView view) {
        super(context, view);
    }

    public void getDressUpMallRecord(final int page) {
        NetWorkClient.getInstance().getDressUpMallRecord(page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<DressUpMallRecordBean>>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error, the spinner that matches the request is ended: page 1 or lower
                        // ends pull-to-refresh, and any higher page ends load-more.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<DressUpMallRecordBean>> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Refresh is ended before the response code is checked, so page 1 stops
                        // spinning even when the code is not "0".
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (baseObjectModel.code.equals("0")) {
                            // Load-more is ended only when rows arrive. An empty later page goes
                            // to the no-more-data state instead.
                            if (baseObjectModel.getData().getRecords() != null && baseObjectModel.getData().getRecords().size() > 0) {
                                if (page > 1) {
                                    view.finishLoadMore();
                                }
                                view.showDressUpMallRecordList(baseObjectModel.getData().getRecords());
                            } else {
                                // For example, an empty page 3 means the end was reached. An empty
                                // page 1 first passes a new empty list so that old rows are
                                // cleared, then shows the empty view.
                                if (page > 1) {
                                    view.showNoMoreData();
                                } else {
                                    view.showDressUpMallRecordList(new ArrayList<DressUpMallRecordBean>());
                                    view.showEmptyView();
                                }
                            }
                        }
                    }
                });
    }
}
