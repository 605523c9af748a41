/*
 * Shows a paged list of the items in one collection, picked by the id passed through newInstance,
 * and opens a detail screen when an item is tapped. The presenter fetches pages and calls back
 * into showCollectionList, showEmptyView, showNoMoreData and the finish methods. Pull-to-refresh,
 * load-more and search events arriving on RxBus all go through presenter.collectionList with page,
 * searchKey and id. Every page is appended to allData, and the adapter's list is then replaced
 * with all of it. initView uses the presenter, so initData must have created it first.
 */
package com.galrovo.qysh.ui.fragment.home.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.CollectionBookListAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.CollectionBookSearchBean;
import com.galrovo.qysh.bean.CollectionListBean;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedCharacterActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationMultiDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationSheetDetailActivity;
import com.galrovo.qysh.ui.activity.home.collection.CollectionBookDetailActivity;
import com.galrovo.qysh.ui.iView.home.collection.ICollectionBookListView;
import com.galrovo.qysh.ui.presenter.home.collection.CollectionBookListPresenter;
import com.galrovo.qysh.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CollectionBookListFragment extends BaseFragment<CollectionBookListPresenter> implements ICollectionBookListView {

    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    //刷新组件
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in initData and used by initView and every reload, so it is null until initData has
     * run.
     */
    public CollectionBookListPresenter presenter;
    public CollectionBookListAdapter collectionBookListAdapter;

    /**
     * Stays null until the first search event arrives, and the initial load passes that null to
     * the presenter.
     */
    public String searchKey;
    /**
     * Page numbers start at 1; every path that resets to 1 also clears allData so that earlier
     * pages are not shown twice.
     */
    public int page = 1;
    /**
     * Holds every page loaded since the last reset, because the adapter is always refilled from
     * this whole list rather than from the latest page.
     */
    public List<CollectionListBean> allData = new ArrayList<>();

    public static final String COLLECTION_ID = "COLLECTION_ID";
    public String id;
    /**
     * The RxBus search subscription, kept so onDestroyView can end it.
     */
    public Subscription subscription;

    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.no_data_tv)
    public TextView noDataTv;
    @BindView(R.id.no_data_tv2)
    public TextView noDataTv2;
    @BindView(R.id.no_data_refresh_tv)
    public TextView noDataRefreshTv;
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;

    /**
     * The collection id goes through the arguments Bundle rather than a constructor, so it is
     * still available when the system recreates the fragment and initView reads it again.
     */
    public static CollectionBookListFragment newInstance(String id) {
        Bundle args = new Bundle();
        CollectionBookListFragment fragment = new CollectionBookListFragment();
        args.putString(COLLECTION_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_book_list;
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * Resetting no-more-data after a refresh lets load-more run again after an earlier
     * showNoMoreData had shut it off.
     */
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString(COLLECTION_ID);
        }

        // The fragment itself handles refresh and load-more through its onRefresh and onLoadMore
        // methods.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //自动触发
        refreshLayout.setEnableAutoLoadMore(true);
        //默认关闭
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        collectionBookListAdapter = new CollectionBookListAdapter(getActivity(), new ArrayList<CollectionListBean>());
        mRecyclerView.setAdapter(collectionBookListAdapter);
        // Picks the screen to open from code and source. With code 0, source 0 opens the character
        // screen, source 4 opens the sheet detail, and any other non-null source opens the multi
        // detail. A null source, or code 1, opens the book detail by item id. Any other code does
        // nothing.
        collectionBookListAdapter.setOnSelectionSelectedListener(new CollectionBookListAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(CollectionListBean bean, int position, int code) {
                if (code == 0) {
                    if (bean.getSource() != null) {
                        if (bean.getSource() == 0) {
                            // Appending an empty string turns the source id into a String for the
                            // activity starter.
                            AccumulatedCharacterActivity.startAccumulatedCharacterActivity(getActivity(), bean.getSourceId() + "", "", "", 1);
                        } else if (bean.getSource() == 4) {
                            AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(getActivity(), bean.getSourceId() + "", bean.getSource(), "", "", 1);
                        } else {
                            AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(getActivity(), bean.getSourceId() + "", bean.getSource(), "", "", 1);
                        }
                    } else {
                        CollectionBookDetailActivity.startCollectionBookDetailActivity(getActivity(), bean.getId());
                    }
                } else if (code == 1) {
                    CollectionBookDetailActivity.startCollectionBookDetailActivity(getActivity(), bean.getId());
                }
            }
        });
        // The search subscription is set up before the first load, so a search posted from here on
        // triggers a reload.
        searCallBack();
        page = 1;
        allData.clear();
        // The first load uses page 1 with the search key as it stands, which is still null here
        // unless a search event has already arrived.
        presenter.collectionList(page, searchKey, id);
    }

    @Override
    public void initData() {
        presenter = new CollectionBookListPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        // The subscription is ended before the view goes away, so a later search event does not
        // call into a destroyed view.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void searCallBack() {
        subscription = RxBus.getInstance().toObservable(CollectionBookSearchBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectionBookSearchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CollectionBookSearchBean bean) {
                        // A new search starts over from page 1 with an empty allData, in the same
                        // way as a pull-to-refresh.
                        searchKey = bean.getSearchKey();
                        page = 1;
                        allData.clear();
                        presenter.collectionList(page, searchKey, id);
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only the page number moves forward here; the new items are appended when the presenter
        // calls showCollectionList.
        page += 1;
        presenter.collectionList(page, searchKey, id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        allData.clear();
        presenter.collectionList(page, searchKey, id);
    }

    //收藏列表
    @Override
    public void showCollectionList(List<CollectionListBean> list) {
        // A non-empty page hides the empty layout, while an empty page leaves it as it is; showing
        // it is left to showEmptyView.
        if (list.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(list);
        // The check uses the running total, not the size of the page. For example, a first page of
        // 12 items keeps load-more off, while a total of 20 or more turns it on.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's own list is cleared and refilled from allData, so after each page it holds
        // exactly what allData holds.
        collectionBookListAdapter.getMyResults().clear();
        collectionBookListAdapter.getMyResults().addAll(allData);
        collectionBookListAdapter.notifyDataSetChanged();
    }

    //设置空页面
    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreData() {
        // Ends the load-more animation and marks the list as complete; finishRefresh is what
        // clears that mark again.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
