/*
 * Loads one page of comments for a circle post and drives the view's pull-to-refresh and load-more
 * indicators. getCircleShowCommentList asks NetWorkClient for the page using the shared page size.
 * The request runs on the io scheduler and its result is delivered on the Android main thread.
 * There, an anonymous BaseSubscriber picks the view callbacks. Page 1 is handled as a refresh and
 * any higher page as an append.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CommentListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassCircleCommentListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassCircleCommentListPresenter extends BasePresenter<IClassCircleCommentListView> {

    public ClassCircleCommentListPresenter(Context context, IClassCircleCommentListView view) {
        super(context, view);
    }

    /**
     * Page size sent with every request. It is public and mutable, so a caller may change it and
     * the next fetch uses the new value.
     */
    public int size = 20;

    /**
     * Callers pass 1 to refresh and a larger number to append. The callbacks arrive later, on the
     * main thread.
     */
    public void getCircleShowCommentList(int page,String circleId) {
        NetWorkClient.getInstance().getCircleShowCommentList(page, size, circleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CommentListBean>>>(context) {

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first. Then page 2 or higher stops the load-more
                        // indicator, while page 1 (or anything lower) stops the refresh indicator.
                        super.onError(e);
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<CommentListBean>> listBeanBaseListModel) {
                        super.onNext(listBeanBaseListModel);
                        // Refresh is ended before the code check, so on page 1 even a non-"0" code
                        // stops the spinner. On a later page, a non-"0" code triggers no callback.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (listBeanBaseListModel.code.equals("0")) {
                            if (listBeanBaseListModel != null) {
                                if (listBeanBaseListModel.getData().getRecords() != null
                                        && listBeanBaseListModel.getData().getRecords().size() > 0) {
                                    // Only appended pages need load-more finished. For example,
                                    // page 3 with 20 records ends load-more and then passes those
                                    // 20 records on.
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCircleShowCommentList(listBeanBaseListModel.getData().getRecords());
                                } else {
                                    // With no records, page 2 or higher reports that no more data
                                    // exists. Page 1 instead passes an empty list and then shows
                                    // the empty view.
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showCircleShowCommentList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }

                    }
                });
    }


}
