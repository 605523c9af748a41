/*
 * Loads the logged-in user's circle posts one page at a time and drives a paging list view. Page 1
 * is treated as a pull-to-refresh and any higher page as a load-more. Each response either shows
 * the records, signals that no more data exists, or shows the empty state. The request runs on the
 * IO scheduler, and the callbacks run on the main thread so they can touch the view directly.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IMineDynamicView;
import com.galrovo.qysh.utils.UserManager;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineDynamicPresenter extends BasePresenter<IMineDynamicView> {
    /**
     * Page size sent with every request. It is public, so a caller can change it before the next
     * fetch.
     */
    public int size = 20;

    public MineDynamicPresenter(Context context, IMineDynamicView view) {
        super(context, view);
    }


    /**
     * 获取我的动态
     *
     * @param page 页码
     */
    public void getCircleShowList(final int page) {
        // Reads the id from UserManager's cached user, so a user must be logged in before this is
        // called. Work is subscribed on the IO thread and observed on the main thread, so every
        // view call below happens on the UI thread.
        NetWorkClient.getInstance()
                .getCircleShowList(page, size, 0, null, UserManager.getIns().getUser().getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CircleShowListBean>>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the presenter closes whichever indicator this request opened:
                        // page 1 ends the refresh, and any later page ends the load-more.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<CircleShowListBean>> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // The refresh indicator for page 1 is closed before the response code is
                        // checked. A non-"0" reply therefore still stops the spinner.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (baseObjectModel.code.equals("0") && baseObjectModel != null) {
                            // Records were returned. For example, page 3 with 20 records first
                            // ends the load-more and then hands those 20 records to the view.
                            if (baseObjectModel.getData().getRecords() != null && baseObjectModel.getData().getRecords().size() > 0) {
                                if (page > 1) {
                                    view.finishLoadMore();
                                }
                                view.showCircleShowList(baseObjectModel.getData().getRecords());
                            } else {
                                // No records came back. On a later page this means the end of the
                                // list. On page 1 an empty list is passed first so stale items are
                                // cleared, and then the empty view is shown.
                                if (page > 1) {
                                    view.showNoMoreData();
                                } else {
                                    view.showCircleShowList(new ArrayList<CircleShowListBean>());
                                    view.showEmptyView();
                                }
                            }
                        }
                    }

                });
    }


}
