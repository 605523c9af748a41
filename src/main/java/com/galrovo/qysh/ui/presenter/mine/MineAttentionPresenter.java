/*
 * Loads two paged lists of FollowFansListBean, one from getFollowList and one from getFansList,
 * into the same view list, and sends follow requests. Both loaders use the shared size field and
 * treat page 1 as a refresh and any higher page as a load-more, closing the matching indicator on
 * error or success. addFollow hands back the caller's position on success, so the view knows which
 * item changed.
 */
package com.galrovo.qysh.ui.presenter.mine;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.FollowFansListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.mine.IMineAttentionView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineAttentionPresenter extends BasePresenter<IMineAttentionView> {

    /**
     * Page size shared by both list requests; being public, it can be changed before the next
     * call.
     */
    public int size=20;

    public MineAttentionPresenter(Context context, IMineAttentionView view) {
        super(context, view);
    }

    /**
     * Requests one page of the follow list; the subscriber is built fresh for each call and
     * captures page, so callbacks from different pages stay separate.
     */
    public void getFollowList(int page){
        NetWorkClient.getInstance().getFollowList(page,size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<FollowFansListBean>>>(context) {
                    // Ends load-more for pages after the first and refresh for page 1, so a failed
                    // request does not leave a spinner running.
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
                    public void onNext(BaseObjectModel<BaseListDataModel<FollowFansListBean>> model) {
                        super.onNext(model);

                        // The refresh indicator closes on any page-1 response, before the code is
                        // checked.
                        if (page == 1) {
                            view.finishRefresh();
                        }

                        if(model.code.equals("0")){
                            if(model!=null){
                                // Non-empty records on a later page close load-more and go to
                                // showList. Empty records on page 2 or later show no-more-data,
                                // and empty records on page 1 clear the list and show the empty
                                // view. For example, page 1 with no records shows the empty view,
                                // and page 3 with no records shows no-more-data.
                                if (model.getData().getRecords() != null && model.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }

                                    view.showList(model.getData().getRecords());
                                } else if (page > 1) {
                                    view.showNoMoreData();
                                } else {
                                    view.showList(new ArrayList<>());
                                    view.showEmptyView();
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Uses the same paging and state handling as getFollowList but calls the fans endpoint; both
     * feed showList, so the view shows whichever list was requested last.
     */
    public void getFansList(int page){
        NetWorkClient.getInstance().getFansList(page,size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<FollowFansListBean>>>(context) {
                    // On failure, the indicator for the requested page is closed in the same way
                    // as in getFollowList.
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
                    public void onNext(BaseObjectModel<BaseListDataModel<FollowFansListBean>> model) {
                        super.onNext(model);

                        // Page 1 finishes its refresh as soon as any response arrives.
                        if (page == 1) {
                            view.finishRefresh();
                        }

                        if(model.code.equals("0")){
                            if(model!=null){
                                // Empty records mean no-more-data on later pages and an emptied
                                // list plus empty view on page 1; non-empty records close
                                // load-more before they are shown.
                                if (model.getData().getRecords() != null && model.getData().getRecords().size() > 0) {
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }

                                    view.showList(model.getData().getRecords());
                                } else if (page > 1) {
                                    view.showNoMoreData();
                                } else {
                                    view.showList(new ArrayList<>());
                                    view.showEmptyView();
                                }
                            }

                        }
                    }
                });
    }

    /**
     * The position is not sent over the network; it only travels with the callback so the view can
     * update that item.
     */
    public void addFollow(String userId,int position){
        NetWorkClient.getInstance().addFollow(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        // The view is told about the new follow only when the code is "0"; other
                        // responses leave it unchanged here.
                        if(model.code.equals("0")){
                            view.showAddFollow(position);
                        }
                    }
                });
    }
}
