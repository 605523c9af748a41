/*
 * Loads one page of circle-show records from the network and drives the refresh, load-more, list,
 * empty and no-more-data states of an IClassXiuSchoolView. Page 1 counts as a pull-to-refresh and
 * any higher page as a load-more. The matching finish call is made on both success and error.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassXiuSchoolView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassXiuSchoolPresenter extends BasePresenter<IClassXiuSchoolView> {

    /**
     * Page size sent with every request. It is public and non-final, so a caller can change it
     * before calling getCircleShowList.
     */
    public int size = 20;

    public ClassXiuSchoolPresenter(Context context, IClassXiuSchoolView view) {
        super(context, view);
    }

    public void getCircleShowList(final int page, int airShowType) {
        // The request runs on the io scheduler and its callbacks arrive on the Android main
        // thread, so the view calls below run on the UI thread.
        NetWorkClient.getInstance().getCircleShowList(page, size, 1, airShowType, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CircleShowListBean>>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<CircleShowListBean>> listBaseObjectModel) {
                        super.onNext(listBaseObjectModel);
                        // For page 1 the refresh indicator stops as soon as any reply arrives,
                        // before the code check, so a reply whose code is not "0" still ends it.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (listBaseObjectModel.code.equals("0")) {
                            if (listBaseObjectModel != null) {
                                if (listBaseObjectModel.getData().getRecords() != null && listBaseObjectModel.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCircleShowList(listBaseObjectModel.getData().getRecords());
                                } else {
                                    // With empty records, page 3 shows no-more-data, while page 1
                                    // replaces the list with an empty one and then shows the empty
                                    // view.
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

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the indicator for the page ends: page 2 or above finishes
                        // load-more, and any other page finishes refresh.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }
                });
    }
}
