/*
 * Loads voice growth-track data for a user and subject one page at a time and drives the view's
 * refresh, load-more, empty and no-more-data states. Each growSound call asks for one page of size
 * records. Page 1 counts as a refresh and any higher page as a load-more, and both callbacks close
 * whichever indicator matches the page that was requested.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.GrowthTrackVoiceBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackVoiceView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrowthTrackVoicePresenter extends BasePresenter<IGrowthTrackVoiceView> {

    /**
     * Page size sent with every request; because it is public, a caller can change it and the
     * change takes effect on the next growSound call.
     */
    public int size=20;

    public GrowthTrackVoicePresenter(Context context, IGrowthTrackVoiceView view) {
        super(context, view);
    }

    public void growSound(String userId,Integer subjectId,int page){
        NetWorkClient.getInstance().growSound(userId, subjectId,page,size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<GrowthTrackVoiceBean>>(context) {
                    // Closes the indicator that matches the failed request: page 3 ends load-more,
                    // page 1 ends refresh.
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
                    public void onNext(BaseObjectModel<GrowthTrackVoiceBean> model) {
                        super.onNext(model);

                        // The refresh indicator closes on any page-1 response, before the code is
                        // checked.
                        if (page == 1) {
                            view.finishRefresh();
                        }

                        if(model.code.equals("0")){
                            if(model.getData()!=null){
                                // The whole bean goes to the view before the records are examined,
                                // so the summary is shown even when the page has no records.
                                view.showGrowthTrackVoiceData(model.getData());

                                if (model.getData().getPage() != null) {
                                    if (model.getData().getPage().getRecords() != null && model.getData().getPage().getRecords().size() > 0) {
                                        // Non-empty records on a later page close load-more and go
                                        // to the view; empty records on page 2 or later trigger
                                        // no-more-data; empty records on page 1 clear the list and
                                        // show the empty view.
                                        if (page > 1) {
                                            view.finishLoadMore();
                                        }

                                        view.showGrowthTrackVoiceList(model.getData().getPage().getRecords());
                                    } else if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showGrowthTrackVoiceList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }

                        }
                    }
                });
    }
}
