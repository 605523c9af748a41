/*
 * Loads pages of the newest circle-show posts for an IClassXiuNewsView, passing the caller's
 * newestSee value, and ends the view's refresh or load-more indicator according to the page
 * number. The request runs through NetWorkClient on an IO thread, and its callbacks run on the
 * Android main thread, where the view is updated. The first page shows records, or an empty list
 * plus the empty view. Later pages show records or report that no more data exists.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassXiuNewsView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassXiuNewsPresenter extends BasePresenter<IClassXiuNewsView> {

    /**
     * How many posts each request asks for. The value is read at call time, so changing it affects
     * the next page fetched.
     */
    public int size = 20;

    public ClassXiuNewsPresenter(Context cxt, IClassXiuNewsView view) {
        super(cxt, view);
    }


    /**
     * 获取最新秀动态列表
     *
     * @param page 当前页码
     */
    public void getCircleShowList(int page, int newestSee) {
        // The fixed 1 and the null last argument are sent unchanged on every call. newestSee is
        // passed exactly as the caller gave it.
        NetWorkClient.getInstance().getCircleShowList(page, size, 1, newestSee, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CircleShowListBean>>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request still closes the indicator in use: load-more for pages
                        // above 1, refresh otherwise. The error itself goes to the base subscriber
                        // first.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<CircleShowListBean>> circleShowListModel) {
                        super.onNext(circleShowListModel);
                        // Page 1 closes refresh as soon as any reply arrives, before the code
                        // check below.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (circleShowListModel.code.equals("0") && circleShowListModel != null) {
                            // Example: page 2 with 20 posts ends load-more and shows them. Page 2
                            // with none calls showNoMoreData. Page 1 with none shows an empty list
                            // followed by the empty view.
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
