/*
 * Loads a paged, keyword-filtered list of activity books on an IO thread and hands the result to
 * the view on the main thread. The page number decides which loading indicator is closed: page 1
 * counts as a refresh and higher pages as load-more. An empty result shows the empty view on page
 * 1 and the no-more-data marker on later pages.
 */
package com.galrovo.qysh.ui.presenter.activities;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.ActivityBookListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.activities.IActivityBookListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityBookListPresenter extends BasePresenter<IActivityBookListView> {

    /**
     * Page size sent with every request. It is public and mutable, so changing it affects every
     * later call.
     */
    public int size = 20;

    public ActivityBookListPresenter(Context context, IActivityBookListView view) {
        super(context, view);
    }

    /**
     * 获取媒体资源列表
     *
     * @param page  页数
     * @param title 关键字
     */
    public void getActivityBook(final int page, String title) {
        NetWorkClient.getInstance().getActivityBook(page, size, title)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<ActivityBookListBean>>>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // BaseSubscriber handles the error first. After that, only the indicator
                        // that matches the request kind is closed; for example, page 3 ends
                        // load-more and page 1 ends refresh.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<ActivityBookListBean>> note) {
                        super.onNext(note);
                        // Refresh is closed for page 1 before the code check, so it stops even
                        // when the server returns a code other than "0". Load-more for later pages
                        // is closed only on a non-empty success, or replaced by the no-more-data
                        // marker.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (note.code.equals("0")) {
                            if (note != null) {
                                if (note.getData().getRecords() != null && note.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showBookList(note.getData().getRecords());
                                } else {
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        // An empty list is passed first so the view drops any
                                        // earlier rows before the empty view appears.
                                        view.showBookList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
