/*
 * Loads a paged list of exercises into an IWrongBookRevisedView and drives its refresh and
 * load-more states from the page number. Page 1 is treated as a refresh and any later page as a
 * load-more; a non-empty page goes to showExercisesList, and an empty one shows either
 * no-more-data or an empty list plus the empty view. Every request asks for size records per page,
 * and the matching finish call also runs when the request fails.
 */
package com.galrovo.qysh.ui.presenter.wrong;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.wrong.IWrongBookRevisedView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WrongBookRevisedPresenter extends BasePresenter<IWrongBookRevisedView> {
    /**
     * Page size sent with every request; public, so a caller can change it before the next call.
     */
    public int size = 20;

    public WrongBookRevisedPresenter(Context context, IWrongBookRevisedView view) {
        super(context, view);
    }

    /**
     * 获取错题复习完成习题
     *
     * @param pageNum
     * @param chapterId
     */
    public void getWrongBookRevision(int pageNum, Integer chapterId,String dimension,String taskStatus) {
        NetWorkClient.getInstance().getWrongBookRevision(pageNum, size, chapterId,dimension,taskStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<TaskMissionListBean>>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<TaskMissionListBean>> baseListDataModelBaseObjectModel) {
                        super.onNext(baseListDataModelBaseObjectModel);
                        // Refresh ends for page 1 before the code is checked, so even a non-"0"
                        // response stops the refresh state; for later pages, load-more ends here
                        // only when the page has records.
                        if (pageNum == 1) {
                            view.finishRefresh();
                        }
                        if (baseListDataModelBaseObjectModel.code.equals("0")) {
                            if (baseListDataModelBaseObjectModel != null) {
                                if (baseListDataModelBaseObjectModel.getData().getRecords() != null && baseListDataModelBaseObjectModel.getData().getRecords().size() > 0) {
                                    if (pageNum > 1) {
                                        view.finishLoadMore();
                                    }
                                    view.showExercisesList(baseListDataModelBaseObjectModel.getData().getRecords());
                                } else {
                                    // For an empty result, pageNum 3 calls showNoMoreData, while
                                    // pageNum 1 replaces the list with an empty ArrayList and then
                                    // shows the empty view.
                                    if (pageNum > 1) {
                                        view.showNoMoreData();
                                    } else {
                                        view.showExercisesList(new ArrayList<TaskMissionListBean>());
                                        view.showEmptyView();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The state to close on error follows the page number: page 2 or later
                        // ends load-more, and page 1 (or any value below 2) ends refresh.
                        if (pageNum > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }
                });
    }
}
