/*
 * Loads pages of circle-show posts for an IClassXiuHotView, forwarding the caller's hotSee value
 * with each request, and closes the view's refresh or load-more indicator depending on the page.
 * NetWorkClient runs the call on an IO thread, and onNext and onError then run on the Android main
 * thread. The first page either shows records or shows an empty list with the empty view. Later
 * pages either add records or signal that no more data exists.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassXiuHotView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassXiuHotPresenter extends BasePresenter<IClassXiuHotView> {

    /**
     * Records per page for each request. Being public, it can be changed by callers before the
     * next fetch.
     */
    public int size = 20;

    public ClassXiuHotPresenter(Context cxt, IClassXiuHotView view) {
        super(cxt, view);
    }


    /**
     * 获取最热秀动态列表
     *
     * @param page 当前页码
     */
    public void getCircleShowList(int page, int hotSee) {
        // hotSee goes in the fourth position, next to the fixed 1 and the trailing null. Page and
        // size fill the first two positions.
        NetWorkClient.getInstance().getCircleShowList(page, size, 1, hotSee, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CircleShowListBean>>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On any failure the base subscriber runs first. Pages above 1 then end
                        // load-more, and all others end refresh.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<CircleShowListBean>> circleShowListModel) {
                        super.onNext(circleShowListModel);
                        // The first page always ends its refresh here, even if the reply code is
                        // not "0".
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (circleShowListModel.code.equals("0") && circleShowListModel != null) {
                            // Example: page 4 returning 20 posts ends load-more and hands them to
                            // showCircleShowList. Page 4 returning none calls showNoMoreData. Page
                            // 1 returning none calls showCircleShowList with an empty list, then
                            // showEmptyView.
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
