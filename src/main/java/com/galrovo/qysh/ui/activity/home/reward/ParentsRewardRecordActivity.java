/*
 * Shows the parent reward records in a pull-to-refresh list. Every batch from the presenter is
 * appended to allData, and the adapter's list is then rebuilt from all of allData. A refresh
 * clears allData and fetches again, so the list is replaced rather than extended. Load more is
 * switched off in initView. The empty view is shown by showEmptyView and hidden once a non-empty
 * batch arrives.
 */
package com.galrovo.qysh.ui.activity.home.reward;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ParentsRewardRecordAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.RewardRecordListBean;
import com.galrovo.qysh.ui.iView.home.reward.IParentsRewardRecordView;
import com.galrovo.qysh.ui.presenter.home.reward.ParentsRewardRecordPresenter;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ParentsRewardRecordActivity extends BaseHeaderActivity<ParentsRewardRecordPresenter> implements IParentsRewardRecordView, ParentsRewardRecordAdapter.OnItemClickListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.m_title_tv)
    public TextView mTitleTv;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.m_no_data_lt)
    public RelativeLayout mNoDataLt;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public ParentsRewardRecordAdapter parentsRewardRecordAdapter;
    public ParentsRewardRecordPresenter presenter;

    /**
     * Starts at 1 and is not changed anywhere in this class.
     */
    public int page = 1;
    /**
     * Holds every record received since the last clear. The adapter's list is always rebuilt from
     * this one.
     */
    public List<RewardRecordListBean> allData = new ArrayList<>();

    @Override
    public void initData() {
        presenter = new ParentsRewardRecordPresenter(this, this);
        presenter.init();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Resets the no-more-data state that showNoMoreData sets, so loading more can work again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // This has no effect for now, because the next line turns load more off completely.
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager1);

        parentsRewardRecordAdapter = new ParentsRewardRecordAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(parentsRewardRecordAdapter);
        parentsRewardRecordAdapter.setOnItemClickListener(this);


        // Starts from an empty list, so the first batch is not added to anything left over.
        allData.clear();
        presenter.getRewardRecord();
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parents_reward_record;
    }

    @Override
    public void showList(List<RewardRecordListBean> results) {
        // An empty batch does not change the empty view's visibility.
        if (results.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(results);
        // Replaces the adapter's rows with all of allData. For example, a batch of 10 followed by
        // a batch of 5 gives 15 rows, and notifyDataSetChanged then redraws every row.
        parentsRewardRecordAdapter.getMyResults().clear();
        parentsRewardRecordAdapter.getMyResults().addAll(allData);
        parentsRewardRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }


    @Override
    public void onItemClicked(RewardRecordListBean model, int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing before the fetch makes the next showList start the list over, instead of adding
        // the same records a second time.
        allData.clear();
        presenter.getRewardRecord();
    }
}
