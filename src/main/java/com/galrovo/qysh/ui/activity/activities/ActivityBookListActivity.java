/*
 * Shows a pull-to-refresh, paged list of books for one activity, whose id arrives as an Intent
 * extra under ACTIVITY_ID. initData creates the presenter, and initView reads the id, wires up the
 * list and requests page 1. The presenter answers through showBookList, showEmptyView and the
 * finish/no-more-data callbacks. Pages are appended into allData, which is then copied whole into
 * the adapter each time. The page and allData fields are shared by refresh and load-more: refresh
 * resets both, while load-more advances page.
 */
package com.galrovo.qysh.ui.activity.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ActivityBookAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.ActivityBookListBean;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationBookDetailActivity;
import com.galrovo.qysh.ui.iView.activities.IActivityBookListView;
import com.galrovo.qysh.ui.presenter.activities.ActivityBookListPresenter;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityBookListActivity extends BaseHeaderActivity<ActivityBookListPresenter> implements IActivityBookListView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra key carrying the activity id. It is read in initView and sent with every page
     * request.
     */
    public static final String ACTIVITY_ID = "ACTIVITY_ID";

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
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
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public ActivityBookListPresenter presenter;
    public String activityId;
    /**
     * One-based page number of the most recently requested page.
     */
    public int page = 1;
    public ActivityBookAdapter activityBookAdapter;
    /**
     * Every book received since the last reset, in arrival order. The adapter's list is rebuilt
     * from this list after each page.
     */
    public List<ActivityBookListBean> allData = new ArrayList<>();

    /**
     * Entry point for opening this screen. The caller supplies the activity id, which is put into
     * the Intent under ACTIVITY_ID.
     */
    public static void startActivity(Context context, String activityId) {
        Intent intent = new Intent(context, ActivityBookListActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_book_list;
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    /**
     * This method calls presenter.getActivityBook, so it relies on initData having already created
     * the presenter; otherwise that call throws a NullPointerException.
     */
    @Override
    public void initView() {
        activityId = getIntent().getStringExtra(ACTIVITY_ID);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        // Load-more starts switched off and is only switched on by showBookList once at least 20
        // books have accumulated.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        activityBookAdapter = new ActivityBookAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(activityBookAdapter);
        activityBookAdapter.setOnSelectionSelectedListener(new ActivityBookAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(ActivityBookListBean activityBookListBean, int max) {
                // Opens the book detail screen. It passes the book's id, its activity config id
                // turned into a String by concatenation, this screen's activity id and the
                // ACTIVITY_DETAIL_TYPE mode.
                AccumulationBookDetailActivity.startAccumulationBookDetailActivity(ActivityBookListActivity.this, activityBookListBean.getId(), activityBookListBean.getActivityConfigId() + "", getActivityId(ActivityBookListActivity.this),
                        AccumulationBookDetailActivity.ACTIVITY_DETAIL_TYPE);
            }
        });
        // Starts from a clean state (page 1, no accumulated books) before the first request.
        page = 1;
        allData.clear();
        presenter.getActivityBook(page, activityId);
    }

    @Override
    public void initData() {
        presenter = new ActivityBookListPresenter(this, this);
        presenter.init();
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    /**
     * An empty list leaves the no-data layout unchanged: it is hidden only when the page has
     * books. Load-more depends on the accumulated total, not on the page size. Example: if page 1
     * returns 12 books, the total is 12, which is under 20, so load-more stays off; if it returns
     * 20, load-more turns on, and after a second page of 5 the total is 25, so it stays on.
     */
    @Override
    public void showBookList(List<ActivityBookListBean> list) {
        if (list.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(list);

        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's list is cleared and refilled from allData, rather than having only the new
        // page appended, so it always mirrors allData exactly.
        activityBookAdapter.getMyResults().clear();
        activityBookAdapter.getMyResults().addAll(allData);
        activityBookAdapter.notifyDataSetChanged();
    }

    /**
     * Static accessor that the anonymous selection listener uses to read activityId from the
     * enclosing activity.
     */
    public static String getActivityId(ActivityBookListActivity module) {
        return module.activityId;
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * Clearing the no-more-data state lets load-more trigger again after a refresh that follows a
     * previous end-of-list.
     */
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * page is increased before the request, so the presenter receives the next page number.
     * Example: after page 1 has loaded, the request is for page 2.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        presenter.getActivityBook(page, activityId);
    }

    /**
     * allData is cleared before the request, so the first-page response replaces the list instead
     * of being appended to stale books.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 1;
        allData.clear();
        presenter.getActivityBook(page, activityId);
    }
}
