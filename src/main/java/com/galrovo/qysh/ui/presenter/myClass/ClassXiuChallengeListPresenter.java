/*
 * Loads the challenge list one page at a time for an IClassXiuChallengeListView and tells that
 * view how to end its pull-to-refresh or load-more state. getChallengeList sends the request
 * through the shared NetWorkClient on an IO thread and handles the reply on the Android main
 * thread, so every view call happens there. The page number decides which indicator is closed:
 * page 1 ends a refresh and may show the empty view, while later pages end a load-more or report
 * that no more data exists.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CommentListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassXiuChallengeListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassXiuChallengeListPresenter extends BasePresenter<IClassXiuChallengeListView> {

    /**
     * Number of records asked for per page. It is public and read on every call, so a change
     * applies from the next request on.
     */
    public int size = 20;

    public ClassXiuChallengeListPresenter(Context cxt, IClassXiuChallengeListView view) {
        super(cxt, view);
    }


    /**
     * 获取挑战列表
     *
     * @param page  页码
     */
    public void getChallengeList(final int page, String order) {
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(mainThread) delivers onNext and onError on the main thread, where the view may
        // be touched.
        NetWorkClient.getInstance().getChallengeList(page, size, order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CommentListBean>>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base subscriber handles the error, any page below 2 stops the
                        // refresh indicator and later pages stop the load-more indicator.
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<CommentListBean>> challengeListBeanBaseClassModel) {
                        super.onNext(challengeListBeanBaseClassModel);
                        // A page-1 reply stops the refresh indicator before the code is checked,
                        // whatever the code is.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (challengeListBeanBaseClassModel.code.equals("0") && challengeListBeanBaseClassModel != null) {
                            // Example: page 3 with 20 records ends load-more and passes the
                            // records on. Page 3 with none shows no-more-data. Page 1 with none
                            // passes an empty list and then shows the empty view.
                            if (challengeListBeanBaseClassModel.getData().getRecords() != null && challengeListBeanBaseClassModel.getData().getRecords().size() > 0) {
                                if (page > 1) {
                                    view.finishLoadMore();
                                }
                                view.getChallengeList(challengeListBeanBaseClassModel.getData().getRecords());
                            } else {
                                if (page > 1) {
                                    view.showNoMoreData();
                                } else {
                                    view.getChallengeList(new ArrayList<>());
                                    view.showEmptyView();
                                }
                            }
                        }

                    }
                });
    }

}
