/*
 * Serves a poem-browsing screen with pages of verses filtered by author, dynasty and season, plus
 * two string lists fetched by keyword and term. The paged verse request follows a
 * refresh/load-more protocol on IExpandPoemView, where page 1 is a refresh and later pages are
 * load-more. The two string lookups are independent of the paging and of each other. All requests
 * run on an io thread and results arrive on the main thread.
 */
package com.galrovo.qysh.ui.presenter.feihualing;

import android.content.Context;

import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.VerseListBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.feihualing.IExpandPoemView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpandPoemPresenter extends BasePresenter<IExpandPoemView> {
    /**
     * Page size, ten unless a caller changes it. It is read on each getVerseList call.
     */
    public int size = 10;

    public ExpandPoemPresenter(Context context, IExpandPoemView view) {
        super(context, view);
    }

    /**
     * The three filters fill the argument slots after size, and the last argument is null.
     */
    public void getVerseList(int pageNum, String author, String dynasty, String season) {
        NetWorkClient.getInstance().getVerseList(pageNum, size, author, dynasty, season, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseListDataModel<VerseListBean>>>(context) {
                    // On failure the indicator for the page in flight is closed: a page above 1
                    // ends load-more, and any other page ends refresh.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNum > 1) {
                            view.finishLoadMore();
                        } else {
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseObjectModel<BaseListDataModel<VerseListBean>> responseModel) {
                        super.onNext(responseModel);
                        // Refresh ends first, whatever the code, so page 1 stops its spinner
                        // whenever a reply arrives.
                        if (pageNum == 1) {
                            view.finishRefresh();
                        }
                        if (responseModel.code.equals("0") && responseModel != null) {
                            // Example: page 2 with 4 records ends load-more and shows them, page 2
                            // with none shows no-more-data, and page 1 with none shows an empty
                            // list and then the empty view.
                            if (responseModel.getData().getRecords() != null && responseModel.getData().getRecords().size() > 0) {
                                if (pageNum > 1) {
                                    view.finishLoadMore();
                                }
                                view.showVerseList(responseModel.getData().getRecords());
                            } else {
                                if (pageNum > 1) {
                                    view.showNoMoreData();
                                } else {
                                    view.showVerseList(new ArrayList<>());
                                    view.showEmptyView();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches strings for keyword and term. A null or empty list is dropped, so the view keeps its
     * previous suborder list.
     */
    public void getSuborder(String keyword, String term) {
        NetWorkClient.getInstance().getSuborder(keyword, term)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<String>>(context) {

                    @Override
                    public void onNext(BaseListModel<String> responseModel) {
                        super.onNext(responseModel);
                        if (responseModel.code.equals("0")){
                            if (responseModel.getList() != null && responseModel.getList().size() > 0){
                                view.showSuborderList(responseModel.getList());
                            }
                        }
                    }
                });
    }

    /**
     * Same pattern as getSuborder: only a non-empty list with code "0" reaches showVerseTermsList.
     */
    public void getVerseTerms(String keyword,String term) {
        NetWorkClient.getInstance().getVerseTerms(keyword,term)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<String>>(context) {

                    @Override
                    public void onNext(BaseListModel<String> responseModel) {
                        super.onNext(responseModel);
                        if (responseModel.code.equals("0")){
                            if (responseModel.getList() != null && responseModel.getList().size() > 0){
                                view.showVerseTermsList(responseModel.getList());
                            }
                        }
                    }
                });
    }
}
