/*
 * Loads one page of gift records for a circle post and keeps the view's refresh and load-more
 * indicators in step with the outcome. getCircleShowGiftList requests the page with the shared
 * size on the io scheduler. It handles the reply on the Android main thread through an anonymous
 * BaseSubscriber. Page 1 counts as a refresh and later pages as appends.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CommentListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassCirclePresentListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassCirclePresentListPresenter extends BasePresenter<IClassCirclePresentListView> {

    public ClassCirclePresentListPresenter(Context context, IClassCirclePresentListView view) {
        super(context, view);
    }

    /**
     * Records per page, read on each call. Because the field is public, a caller can resize the
     * next fetch.
     */
    public int size = 20;

    /**
     * page 1 reloads from the start; 2 and above request further records to append.
     */
    public void getCircleShowGiftList(int page,String circleId) {
        NetWorkClient.getInstance().getCircleShowGiftList(page, size, circleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CommentListBean>>>(context) {

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first. Then whichever indicator matches the
                        // page is stopped: load-more for page above 1, refresh otherwise.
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
                        // Stopping refresh here, ahead of the code test, means page 1 never leaves
                        // the spinner running. Later pages with a non-"0" code get no callback.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (listBeanBaseListModel.code.equals("0")) {
                            if (listBeanBaseListModel != null) {
                                if (listBeanBaseListModel.getData().getRecords() != null
                                        && listBeanBaseListModel.getData().getRecords().size() > 0) {
                                    // An appended page first ends load-more and then delivers its
                                    // records. For example, page 2 returning 5 records hands those
                                    // 5 to the view.
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCircleShowGiftList(listBeanBaseListModel.getData().getRecords());
                                } else {
                                    // An empty result on page 2 or later signals the end of the
                                    // data. On page 1 the view gets an empty list, then the empty
                                    // view.
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showCircleShowGiftList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }

                    }
                });
    }


}
