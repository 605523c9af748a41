/*
 * Paged list of dress-up mall exchange records with pull to refresh and load more. initView sets
 * the empty-state text and listeners and asks for page 1. Each page arrives in
 * showDressUpMallRecordList, which appends it to allData and copies all of allData into the
 * adapter. The presenter drives the refresh layout through finishRefresh, finishLoadMore,
 * showNoMoreData and showEmptyView. page and allData are shared by the callbacks: refresh resets
 * both and load more advances page.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ConversionRecordAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.DressUpMallRecordBean;
import com.galrovo.qysh.ui.iView.mine.IConversionRecordView;
import com.galrovo.qysh.ui.presenter.mine.ConversionRecordPresenter;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录: paged list of the dress-up mall exchanges.
 */
public class ConversionRecordActivity extends BaseHeaderActivity<ConversionRecordPresenter> implements IConversionRecordView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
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

    public ConversionRecordPresenter presenter;
    public ConversionRecordAdapter conversionRecordAdapter;
    /**
     * Every record loaded so far, across pages; the adapter holds a copy of it.
     */
    public List<DressUpMallRecordBean> allData = new ArrayList<>();
    /**
     * Number of the last page requested, starting at 1.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversion_record;
    }

    @Override
    public void initData() {
        presenter = new ConversionRecordPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        noDataTv.setText("暂无兑换记录");
        // Only the main empty text shows; the second line and the refresh button are hidden.
        noDataTv2.setVisibility(View.GONE);
        noDataRefreshTv.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        conversionRecordAdapter = new ConversionRecordAdapter(this, new ArrayList<DressUpMallRecordBean>());
        mRecyclerView.setAdapter(conversionRecordAdapter);
        presenter.getDressUpMallRecord(page);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText("兑换记录");
        return headerView;
    }

    @Override
    public void showDressUpMallRecordList(List<DressUpMallRecordBean> list) {
        // An empty page leaves the empty view unchanged; only a non-empty page hides it.
        if (list.size() > 0) {
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(list);
        // The adapter list is rebuilt from allData, so after a refresh clears allData the old rows
        // give way to page 1 alone.
        conversionRecordAdapter.getMyResults().clear();
        conversionRecordAdapter.getMyResults().addAll(allData);
        conversionRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears any earlier no-more-data state so load more works again after a refresh.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Cleared before the request so page 1 is not appended after the old rows.
        allData.clear();
        presenter.getDressUpMallRecord(page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increments so page holds the number just requested; the first load more asks for
        // page 2.
        presenter.getDressUpMallRecord(++page);
    }
}
