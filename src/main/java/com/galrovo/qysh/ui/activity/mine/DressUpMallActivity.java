/*
 * Shows a three-column grid of dress-up items that the user can filter by category and sort on
 * charm or beans, paged through a pull-to-refresh layout. initView wires a horizontal label list
 * and the grid, then asks DressUpMallPresenter for page 1. Every reload path (category tap, sort
 * tap, pull refresh, exchange message) resets page to 1 and clears allData before calling mallList
 * with the shared page, charm, beans and type fields. The presenter answers through the
 * IDressUpMallView callbacks, and showDressUpMallList appends each page to allData and copies the
 * whole list into the grid adapter. The presenter is created in initData and used in initView, so
 * initData has to run first.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.DressUpMallAdapter;
import com.galrovo.qysh.adapter.DressUpMallLabelAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.DressUpMallListBean;
import com.galrovo.qysh.bean.DressUpTypeBean;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.iView.mine.IDressUpMallView;
import com.galrovo.qysh.ui.presenter.mine.DressUpMallPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.DressUpType;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DressUpMallActivity extends BaseHeaderActivity<DressUpMallPresenter> implements IDressUpMallView, OnLoadMoreListener, OnRefreshListener, HeaderView.OnHeaderClickListener {


    @BindView(R.id.jelly_bean_title_tv)
    public TextView jellyBeanTitleTv;
    @BindView(R.id.jelly_bean_count_tv)
    public TextView jellyBeanCountTv;
    @BindView(R.id.conversion_tv)
    public TextView conversionTv;
    @BindView(R.id.label_RecyclerView)
    public RecyclerView labelRecyclerView;
    @BindView(R.id.charm_value_tv)
    public TextView charmValueTv;
    @BindView(R.id.charm_value_iv)
    public ImageView charmValueIv;
    @BindView(R.id.charm_value_layout)
    public RelativeLayout charmValueLayout;
    @BindView(R.id.jelly_bean_tv)
    public TextView jellyBeanTv;
    @BindView(R.id.jelly_bean_iv)
    public ImageView jellyBeanIv;
    @BindView(R.id.jelly_bean_layout)
    public RelativeLayout jellyBeanLayout;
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
    @BindView(R.id.header_view)
    public HeaderView headerView;

    public DressUpMallLabelAdapter dressUpMallLabelAdapter;
    public DressUpMallAdapter dressUpMallAdapter;

    /**
     * Replaced in initView by the list from DressUpType, which also feeds the label adapter.
     */
    public List<DressUpTypeBean>  dressUpTypeList=new ArrayList<>();

    /**
     * 1-based page passed to mallList; onLoadMore raises it by one and every reload sets it back
     * to 1.
     */
    public int page=1;
    /**
     * All items received since the last reset, in arrival order; the grid adapter's list is
     * rebuilt from it after each page.
     */
    public List<DressUpMallListBean> allData=new ArrayList<>();
    /**
     * Category passed to mallList, taken from the tapped label; stays 0 until a label is tapped.
     */
    public int type=0;
    /**
     * Three-state sort flag: null sends no charm choice, false and true pick the directions shown
     * by the down and up icons. A tap on one sort column sets the other flag to null, so at most
     * one of charm and beans is non-null afterwards.
     */
    public Boolean charm;
    public Boolean beans;
    public DressUpMallPresenter presenter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_dress_up_mall;
    }

    @Override
    public void initData() {
        presenter=new DressUpMallPresenter(this,this);
        presenter.init();

    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleLabelText("装扮商城");
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelText("糖豆商城");
        headerView.setRightLabelColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //默认自动加载
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelRecyclerView.setLayoutManager(linearLayoutManager);
        dressUpTypeList = DressUpType.getDressUpTypeList();
        dressUpMallLabelAdapter=new DressUpMallLabelAdapter(this,dressUpTypeList);
        labelRecyclerView.setAdapter(dressUpMallLabelAdapter);
        // A category tap keeps the current sort flags but restarts paging from page 1 with an
        // empty allData.
        dressUpMallLabelAdapter.setOnSelectionSelectedListener(new DressUpMallLabelAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(DressUpTypeBean data, int position) {
                type=data.getType();
                page=1;
                allData.clear();
                presenter.mallList(page,charm,beans,type);
            }
        });

        // Three columns, with the grid's own vertical scrolling turned off.
        GridLayoutManager managerArticle = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(managerArticle);
        // Adds 12dp of transparent spacing between cells.
        GridDividerItemDecoration dividerArticle = new GridDividerItemDecoration(
                CommonUtils.dip2px(this, 12), getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(dividerArticle);
        dressUpMallAdapter=new DressUpMallAdapter(this,new ArrayList<>());
        mRecyclerView.setAdapter(dressUpMallAdapter);
        dressUpMallAdapter.setOnSelectionSelectedListener(new DressUpMallAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(DressUpMallListBean data, int position) {
                // The item id is passed to the details screen as a string.
                DressUpMallClothingDetailsActivity.startThis(DressUpMallActivity.this,""+data.getId());
            }
        });
        // The bean balance comes from the cached user, not from the list request.
        jellyBeanCountTv.setText(UserManager.getIns().getUser().getBeans()+"");
        page=1;
        allData.clear();
        // First load: page 1, both sort flags null, type 0.
        presenter.mallList(page,charm,beans,type);

    }

    @Override
    public void showDressUpMallList(List<DressUpMallListBean> list) {
        // Only hides the empty view; showing it again is left to showEmptyView.
        if(list.size()>0){
            mNoDataLt.setVisibility(View.GONE);
        }
        allData.addAll(list);

        // Compares the running total, not the page size. A first page of 12 leaves load-more off;
        // a first page of 20 turns it on, and after a second page of 5 (total 25) it stays on. The
        // end of data is signalled separately through showNoMoreData.
        if(allData.size()<20){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }
        // Replaces the adapter's list with all of allData, so the grid always mirrors the
        // accumulated pages.
        dressUpMallAdapter.getMyResults().clear();
        dressUpMallAdapter.getMyResults().addAll(allData);
        dressUpMallAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Re-arms load-more after an earlier finishLoadMoreWithNoMoreData, since a refresh starts
        // from page 1 again.
        refreshLayout.setNoMoreData(false);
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
    public void showEmptyView() {
        mNoDataLt.setVisibility(View.VISIBLE);
    }
    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // allData is not cleared here, so the next page's items are appended after the current
        // ones; e.g. page 1 becomes 2.
        page++;
        presenter.mallList(page,charm,beans,type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page=1;
        allData.clear();
        presenter.mallList(page,charm,beans,type);
    }

    @Override
    public void onRightTextClicked() {
        // Opens a web page in WebActivity.
        WebActivity.startWebActivity(this,"https://app.example/h5-student/#/BeanMall");
    }

    @Override
    public void onRightImageClicked() {

    }

    @OnClick({R.id.conversion_tv, R.id.charm_value_layout, R.id.jelly_bean_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.conversion_tv:
                navigateTo(ConversionRecordActivity.class);
                break;
            case R.id.charm_value_layout:
                // The first tap picks false (down icon), the next true (up icon), then false
                // again; the flag never returns to null from this column.
                if(charm==null){
                    charm=false;
                }else{
                   charm=!charm;
                }
                if(charm){
                    charmValueIv.setImageResource(R.mipmap.dress_up_mall_sort_up);
                }else{
                    charmValueIv.setImageResource(R.mipmap.dress_up_mall_sort_down);
                }
                // Clears the bean sort and its icon so only the charm sort is sent.
                beans=null;
                jellyBeanIv.setImageResource(R.mipmap.dress_up_mall_sort);
                page=1;
                allData.clear();
                presenter.mallList(page,charm,beans,type);
                break;
            case R.id.jelly_bean_layout:
                // Same cycle as the charm column: null to false, then alternating true and false.
                if(beans==null){
                    beans=false;
                }else{
                    beans=!beans;
                }
                if(beans){
                    jellyBeanIv.setImageResource(R.mipmap.dress_up_mall_sort_up);
                }else{
                    jellyBeanIv.setImageResource(R.mipmap.dress_up_mall_sort_down);
                }
                // Clears the charm sort and its icon so only the bean sort is sent.
                charm=null;
                charmValueIv.setImageResource(R.mipmap.dress_up_mall_sort);
                page=1;
                allData.clear();
                presenter.mallList(page,charm,beans,type);
                break;
        }
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // After this message the bean balance is re-read from the cached user and page 1 is
        // reloaded with the current category and sort.
        if(message.equals("DRESS_UP_MALL_EXCHANGE_SUCCESS")){
            jellyBeanCountTv.setText(UserManager.getIns().getUser().getBeans()+"");
            page=1;
            allData.clear();
            presenter.mallList(page,charm,beans,type);
        }
    }
}
