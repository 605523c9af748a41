/*
 * Loads pages of verses that match a keyword and drives the paged list of IBasePoemView, including
 * its refresh, load-more, no-more-data and empty states. Page 1 counts as a refresh and any later
 * page as a load-more, and each callback closes the matching indicator. Requests run on an io
 * thread and results arrive on the main thread.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.VerseListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IBasePoemView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasePoemPresenter extends BasePresenter<IBasePoemView> {
    /**
     * Page size sent with every request. It is read each time getVerseList runs, so a change
     * applies from the next call.
     */
    public int size = 10;

    public BasePoemPresenter(Context context, IBasePoemView view) {
        super(context, view);
    }

    public void getVerseList(int pageNum, String keyword) {
        NetWorkClient.getInstance().getVerseList(pageNum, size, keyword, null, null, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<VerseListBean>>>(context) {
                    // A failed request still has to stop the indicator the user started: page 2 or
                    // later ends load-more, and page 1 or lower ends refresh.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNum > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<VerseListBean>> responseModel) {
                        super.onNext(responseModel);
                        // Refresh is ended before the code check, so a page 1 reply stops the
                        // spinner even when the code is not "0".
                        if (pageNum == 1) {
                            view.finishRefresh();
                        }
                        if (responseModel.code.equals("0") && responseModel != null) {
                            if (responseModel.getData().getRecords() != null && responseModel.getData().getRecords().size() > 0) {
                                if (pageNum > 1) {
                                    view.finishLoadMore();
                                }
                                view.showVerseList(responseModel.getData().getRecords());
                            } else {
                                // Example: page 3 with no records shows no-more-data, while page 1
                                // with none replaces the list with an empty one and then shows the
                                // empty view.
                                if (pageNum > 1) {
                                    view.showNoMoreData();
                                } else {
                                    view.showVerseList(new ArrayList<>());
                                    view.showEmptyView();
                                }
                            }
                        }
                    }
                });
    }
}
