/*
 * Fetches one page of circle posts and updates the view's list and its refresh and load-more
 * states. getCircleShowList always passes the shared size and the fixed extra arguments 0, null
 * and null to NetWorkClient. The request runs on the io scheduler, and the result is handled on
 * the Android main thread. Page 1 acts as a refresh and later pages as appends.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassCircleView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassCirclePresenter extends BasePresenter<IClassCircleView> {

    public ClassCirclePresenter(Context context, IClassCircleView view) {
        super(context, view);
    }

    /**
     * Posts per page, used by every request. It is public, so changing it affects the next call.
     */
    public int size = 20;

    /**
     * Pass 1 to reload the list from the top and a higher page to load more; results come back
     * asynchronously.
     */
    public void getCircleShowList(int page) {
        NetWorkClient.getInstance().getCircleShowList(page, size, 0, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CircleShowListBean>>>(context) {

                    @Override
                    public void onError(Throwable e) {
                        // After the base handler, load-more is finished for pages above 1 and
                        // refresh otherwise. This keeps an indicator from spinning after a
                        // failure.
                        super.onError(e);
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<CircleShowListBean>> listBeanBaseListModel) {
                        super.onNext(listBeanBaseListModel);
                        // Refresh ends regardless of the code, so a failed page-1 reply still
                        // clears the spinner. For later pages, a non-"0" code fires nothing.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (listBeanBaseListModel.code.equals("0")) {
                            if (listBeanBaseListModel != null) {
                                if (listBeanBaseListModel.getData().getRecords() != null
                                        && listBeanBaseListModel.getData().getRecords().size() > 0) {
                                    // When records exist on an appended page, load-more is closed
                                    // before the records are shown, e.g. page 4 with 20 posts.
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCircleShowList(listBeanBaseListModel.getData().getRecords());
                                } else {
                                    // No records on page 2 or higher means the end is reached. On
                                    // page 1, an empty list plus the empty view replaces the old
                                    // content.
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showCircleShowList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }

                    }
                });
    }


}
