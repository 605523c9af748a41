/*
 * Requests one page of likes for a circle post and reports the result to the view, ending its
 * refresh or load-more indicator. getCircleShowGoodList uses the shared page size, subscribes on
 * the io scheduler and handles the reply on the Android main thread in an anonymous
 * BaseSubscriber. Page 1 is treated as a reload and higher pages as appends.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.CommentListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.myClass.IClassCircleThumbsListView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassCircleThumbsListPresenter extends BasePresenter<IClassCircleThumbsListView> {


    public ClassCircleThumbsListPresenter(Context context, IClassCircleThumbsListView view) {
        super(context, view);
    }

    /**
     * Likes per page, sent on every request. It is public and can be changed before the next call.
     */
    public int size = 20;

    /**
     * page 1 reloads the list; any larger page appends to it. The view is called back on the main
     * thread.
     */
    public void getCircleShowGoodList(int page,String circleId) {
        NetWorkClient.getInstance().getCircleShowGoodList(page, size, circleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<CommentListBean>>>(context) {

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first. Then page above 1 ends load-more, and page
                        // 1 or lower ends refresh.
                        super.onError(e);
                        if (page > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<CommentListBean>> listBeanBaseListModel) {
                        super.onNext(listBeanBaseListModel);
                        // Finishing refresh before checking the code keeps page 1 from leaving the
                        // spinner on. A later page with a non-"0" code gets no callback.
                        if (page == 1) {
                            view.finishRefresh();
                        }
                        if (listBeanBaseListModel.code.equals("0")) {
                            if (listBeanBaseListModel != null) {
                                if (listBeanBaseListModel.getData().getRecords() != null
                                        && listBeanBaseListModel.getData().getRecords().size() > 0) {
                                    // For an appended page with records, load-more is finished
                                    // first. For example, page 2 with 12 likes passes those 12 on.
                                    if (page > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showCircleShowGoodList(listBeanBaseListModel.getData().getRecords());
                                } else {
                                    // Empty results on page 2 and up report no more data. Page 1
                                    // sends an empty list and then the empty view.
                                    if (page > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showCircleShowGoodList(new ArrayList<>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }

                    }
                });
    }


}
