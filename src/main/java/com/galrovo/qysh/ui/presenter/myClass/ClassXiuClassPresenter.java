/*
 * Fetches pages of circle-show posts for an IClassXiuClassView, passing the caller's excellentSee
 * value, and drives the view's refresh and load-more indicators from the page number. The request
 * goes through NetWorkClient on an IO thread, and its reply is handled on the Android main thread.
 * Page 1 finishes a refresh and either delivers records or an empty list plus the empty view.
 * Later pages finish load-more or report that no more data exists.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassXiuClassView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassXiuClassPresenter extends BasePresenter<IClassXiuClassView> {

    /**
     * Page size sent with every request. Changing it affects the next call to getCircleShowList.
     */
    public int size = 20;

    public ClassXiuClassPresenter(Context cxt, IClassXiuClassView view) {
        super(cxt, view);
    }


    /**
     * 获取动态列表
     *
     * @param page         当前页码
     */
    public void getCircleShowList(int page, int excellentSee) {
        // Each call sends the page, the shared size, a fixed 1, excellentSee and a null last
        // argument. Only page and excellentSee vary between calls.
        NetWorkClient.getInstance().getCircleShowList(page, size, 1, excellentSee, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CircleShowListBean>>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // When the request fails, the indicator that matches the page is closed so
                        // the list does not stay in a loading state. Page 1 or lower closes
                        // refresh, and higher pages close load-more.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<CircleShowListBean>> circleShowListModel) {
                        super.onNext(circleShowListModel);
                        // Refresh is finished for every page-1 reply, before the code or records
                        // are examined.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (circleShowListModel.code.equals("0") && circleShowListModel != null) {
                            // Example: page 2 with records ends load-more and shows them. Page 2
                            // with an empty or null list shows no-more-data instead. Page 1 with
                            // nothing gives the view an empty list and then the empty view.
                            if (circleShowListModel.getData().getRecords() != null && circleShowListModel.getData().getRecords().size() > 0) {
                                if (page > 1) {
                                    view.finishLoadMore();
                                }
                                view.showCircleShowList(circleShowListModel.getData().getRecords());
                            } else {
                                if (page > 1) {
                                    view.showNoMoreData();
                                } else {
                                    view.showCircleShowList(new ArrayList<>());
                                    view.showEmptyView();
                                }
                            }
                        }

                    }
                });
    }
}
