/*
 * Loads one page of a user's circle posts and uses the result to drive the view's refresh and
 * load-more state. getCircleShowList sends the request on the IO scheduler and handles the reply
 * on the Android main thread. Page 1 is treated as a pull-to-refresh and any later page as a
 * load-more, and each callback closes the matching indicator. A page with records goes to
 * showCircleShowList. An empty later page calls showNoMoreData, while an empty first page passes
 * an empty list and then shows the empty view.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IPersonalHomepageDynamicView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalHomepageDynamicPresenter extends BasePresenter<IPersonalHomepageDynamicView> {
    // 每页的条数
    public int size = 20;

    public PersonalHomepageDynamicPresenter(Context context, IPersonalHomepageDynamicView iView) {
        super(context, iView);
    }

    /**
     * 获取个人主页动态列表
     *
     * page 要加载的页数, userId 用户ID
     */
    public void getCircleShowList(int page, String userId) {
        // Only page and userId change per call; the third and fourth arguments are fixed at 0 and
        // null. The public size field is read each time a request is built, so a change to it
        // applies to later requests.
        NetWorkClient.getInstance().getCircleShowList(page, size, 0, null, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CircleShowListBean>>>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request still closes its indicator so the list does not stay
                        // busy: page 2 or higher ends load-more, and page 1 (or any value below 2)
                        // ends refresh.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }
                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<CircleShowListBean>> model) {
                        super.onNext(model);
                        // Refresh is closed before the code check, so a page-1 request stops its
                        // refresh indicator whatever code the server returns.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (model.code.equals("0")) {
                            // 请求成功
                            if (model != null) {
                                // A page counts as having data only when records is non-null and
                                // non-empty. For example, page 3 returning 20 records ends
                                // load-more and shows them, while page 3 returning none calls
                                // showNoMoreData.
                                if (model.getData().getRecords() != null && model.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCircleShowList(model.getData().getRecords());
                                } else {
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        // 数据为空
                                        view.showCircleShowList(new ArrayList<CircleShowListBean>());
                                        // On page 1 the empty list is passed before the empty view
                                        // is shown, so the view gets a list call even when there
                                        // are no records.
                                        view.showEmptyView();
                                    }
                                }

                            }
                        }

                    }
                });
    }



}
