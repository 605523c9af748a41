/*
 * Shows the user's own circle posts in a pull-to-refresh list that loads in pages, and opens a
 * post's detail screen when an item is tapped. initView asks the presenter for page 1, so initData
 * must already have created the presenter. The presenter replies through showCircleShowList,
 * showEmptyView and showNoMoreData. Each page is appended to allData, and after every reply the
 * adapter is refilled from allData. A pull-to-refresh and two bus messages each reset to page 1
 * and reload.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.MineDynamicAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.ui.activity.myClass.ClassCircleDetailActivity;
import com.galrovo.qysh.ui.iView.mine.IMineDynamicView;
import com.galrovo.qysh.ui.presenter.mine.MineDynamicPresenter;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

///////////////////////////////---我的-动态---/////////////////////////////////////
public class MineDynamicActivity extends BaseHeaderActivity<MineDynamicPresenter> implements IMineDynamicView, MineDynamicAdapter.OnItemClickListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;

    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public MineDynamicPresenter presenter;

    public MineDynamicAdapter mineDynamicAdapter;
    /**
     * One-based page index: reset to 1 by a refresh or reload message, and raised by one on each
     * load-more.
     */
    public int page = 1;
    /**
     * Holds every item received since the last reset. It must be cleared before page 1 is
     * requested, or the rows would appear twice.
     */
    public List<CircleShowListBean> allData = new ArrayList<>();

    @Override
    public void onRxMessage(String msg) {
        super.onRxMessage(msg);
        // Both messages run the same full reload from page 1.
        switch (msg) {
            case "REFRESH_CLASS_CIRCLE_PRESENT_LIST":
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page);
                break;
            case "REFRESH_CLASS_CIRCLE_THUMB_UP_LIST"://班级圈点赞刷新
                page = 1;
                allData.clear();
                presenter.getCircleShowList(page);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_dynamic;
    }

    @Override
    public void initData() {
        presenter = new MineDynamicPresenter(this, this);
        presenter.init();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * Clears the no-more-data state that showNoMoreData may have set, so load-more works again
     * after a refresh.
     */
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        //初始化刷新
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Auto-load at the bottom is allowed, but load-more stays off until showCircleShowList has
        // collected at least 20 items.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts with an empty list; rows are filled in later by showCircleShowList.
        mineDynamicAdapter = new MineDynamicAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(mineDynamicAdapter);
        mineDynamicAdapter.setOnItemClickListener(this);

        page = 1;
        allData.clear();
        presenter.getCircleShowList(page);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public void onItemClicked(CircleShowListBean data, int position, int jump) {
        // 跳转到详情界面
        ClassCircleDetailActivity.startThis(MineDynamicActivity.this, data.getId() + "", jump);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page counter goes up before the request, so the presenter receives the next page
        // number.
        page += 1;
        presenter.getCircleShowList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        allData.clear();
        presenter.getCircleShowList(page);
    }


    @Override
    public void showCircleShowList(List<CircleShowListBean> beanList) {
        // The empty layout is hidden only when this batch has items. An empty batch leaves it as
        // it was; only showEmptyView makes it visible.
        if (beanList.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(beanList);

        // The test uses the running total, not the batch size. Example: a first page of 12 gives
        // 12 < 20, so load-more is turned off. A first page of 20 turns it on, and a second page
        // of 5 makes 25, so it stays on.
        if (allData.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        // The adapter's own list is emptied and refilled from allData, and then every row is
        // redrawn rather than only the new ones.
        mineDynamicAdapter.getMyResults().clear();
        mineDynamicAdapter.getMyResults().addAll(allData);
        mineDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreData() {
        // Ends the load-more spinner and marks the list as finished; finishRefresh is what clears
        // this mark.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
