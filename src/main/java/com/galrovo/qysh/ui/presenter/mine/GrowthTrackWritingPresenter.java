/*
 * Loads writing growth-track data for a user and subject one page at a time and maps each response
 * onto the view's refresh, load-more, empty and no-more-data states. Page 1 counts as a refresh
 * and any later page as a load-more, and the error and success callbacks both close the indicator
 * that belongs to the requested page.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GrowthTrackWritingBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackWritingView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrowthTrackWritingPresenter extends BasePresenter<IGrowthTrackWritingView> {

    /**
     * Number of records requested per page; it is public, so a change takes effect on the next
     * growWriting call.
     */
    public int size=20;
    public GrowthTrackWritingPresenter(Context context, IGrowthTrackWritingView view) {
        super(context, view);
    }

    public void growWriting(String userId,Integer subjectId,int page){
        NetWorkClient.getInstance().growWriting(userId, subjectId,page,size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GrowthTrackWritingBean>>(context) {
                    // Any failure closes the indicator for this request's page, for example
                    // load-more for page 2 and refresh for page 1.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<GrowthTrackWritingBean> model) {
                        super.onNext(model);

                        // Page 1 finishes its refresh as soon as any response arrives, whatever
                        // the code.
                        if (page == 1) {
                            view.finishRefresh();
                        }

                        if(model.code.equals("0")){
                            if(model.getData()!=null){
                                // The bean is shown before its page is inspected, so it reaches
                                // the view even when there are no records.
                                view.showGrowthTrackWritingData(model.getData());

                                if (model.getData().getPage() != null) {
                                    if (model.getData().getPage().getRecords() != null && model.getData().getPage().getRecords().size() > 0) {
                                        // Load-more closes only in the branch where records exist;
                                        // an empty later page calls showNoMoreData instead.
                                        if (page > 1) {
                                            view.finishLoadMore();
                                        }

                                        view.showGrowthTrackWritingList(model.getData().getPage().getRecords());
                                    } else if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        // When page 1 is empty, an empty list replaces whatever
                                        // was shown before the empty view appears.
                                        view.showGrowthTrackWritingList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }

                        }
                    }
                });
    }
}
