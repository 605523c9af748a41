/*
 * Shows the student's daily accumulation list and, when that list is empty, a placeholder with a
 * banner carousel. A pull-to-refresh runs `presenter.studentDayList`, and the refresh starts on
 * open, on retry and on two bus events. The presenter's result comes back through
 * `showStudentDayList`, which fills `mData` and toggles the layouts. An empty result also makes it
 * call `presenter.studentDayStudy`, whose banners come back through `showStudentDayStudy`. Item
 * taps either ask the presenter for work or open the package screen, and the buttons open the plan
 * list, study records and ranking screens.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.DailyAccumulationAdapter;
import com.galrovo.qysh.adapter.DailyAccumulationBannerAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.DailyAccBannerBean;
import com.galrovo.qysh.bean.DailyAccBean;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IDailyAccumulationView;
import com.galrovo.qysh.ui.presenter.dailyaccumulation.DailyAccumulationPresenter;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.utils.ViewUtils;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.UIndicator;
import com.galrovo.qysh.widget.ViewPagerScroller;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 每日积累-首页
 */
public class DailyAccumulationActivity extends BaseHeaderActivity<DailyAccumulationPresenter> implements IDailyAccumulationView, DailyAccumulationAdapter.OnItemClickListener {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    /**
     * Only one side is visible at a time: `holderLayout` shows when `mData` is empty, and
     * `contentLayout` and `bottomAddTv` show when it is not.
     */
    @BindView(R.id.holder_layout)
    public LinearLayout holderLayout;
    @BindView(R.id.content_layout)
    public ConstraintLayout contentLayout;
    @BindView(R.id.bottom_add_tv)
    public TextView bottomAddTv;
    @BindView(R.id.mViewPager)
    public UltraViewPager mViewPager;
    @BindView(R.id.uIndicator)
    public UIndicator uIndicator;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.banner_layout)
    public LinearLayout bannerLayout;

    public DailyAccumulationAdapter mAdapter;
    public DailyAccumulationBannerAdapter mBannerAdapter;
    /**
     * Set in `initData`. `onRefresh` and `onItemClicked` both dereference it, so it must exist
     * before a refresh or a tap arrives.
     */
    public DailyAccumulationPresenter presenter;

    /**
     * Banner items, cleared and refilled by `showStudentDayStudy` before each new banner adapter
     * is built from them.
     */
    public List<DailyAccBannerBean> mBannerData = new ArrayList<>();
    /**
     * This same instance goes to the list adapter in `initView`, and `showStudentDayList` refills
     * it in place rather than replacing it.
     */
    public List<DailyAccBean> mData = new ArrayList<>();

    /**
     * Builds the intent against the application context but starts it from the caller's context.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), DailyAccumulationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both event names start the refresh spinner, which leads to `onRefresh` and a fresh list
     * request; other events get only the base handling.
     */
    @Override
    public void onRxMessage(String event) {
        super.onRxMessage(event);
        switch (event) {
            case "DAILY_ACC_REFRESH":
            case "SUBMIT_TASK":
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new DailyAccumulationPresenter(this, this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_accumulation;
    }

    /**
     * A retry reloads through the same refresh path as the first load.
     */
    @Override
    public void onRetry2() {
        super.onRetry2();
        refreshLayout.autoRefresh();
    }

    /**
     * Load-more is turned off because the list arrives in one request. The final `autoRefresh`
     * triggers the first load.
     */
    @Override
    public void initView() {
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this), false);
        refreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DailyAccumulationAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }

    /**
     * Passes the item's `receiveId` to `presenter.getWork`; the group and child positions are not
     * used.
     */
    @Override
    public void onItemClicked(DailyAccBean.AccumulationListDTO data, int groupPosition, int childPosition) {
        presenter.getWork(this, data.getReceiveId());
    }

    /**
     * Opens the package screen with `receiveId` as its accumulation id and the item name, which
     * that screen shows as its header title.
     */
    @Override
    public void onLeaningListClicked(DailyAccBean.AccumulationListDTO dto, int groupPosition, int childPosition) {
        DailyAccumulationPackageActivity.startThis(this, dto.getReceiveId(), dto.getName());
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.studentDayList();
    }

    /**
     * A null list is treated as empty. For example, 0 items shows the placeholder, hides content
     * and the bottom button, and requests banners. 3 items does the reverse and sends no banner
     * request.
     */
    @Override
    public void showStudentDayList(List<DailyAccBean> list) {
        showContent();
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        holderLayout.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        bottomAddTv.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        // Banners are fetched only in the empty case, so the carousel loads only when the
        // placeholder is showing.
        if (mData.size() == 0) {
            presenter.studentDayStudy();
        }
        finishRefreshLoad(true, false);
    }

    /**
     * Each call builds a new banner adapter and reconfigures the pager. With 1 banner, infinite
     * loop stays off; with 2 or more it is on. Auto-scroll uses a 5000 ms interval, and the custom
     * scroller gets a duration of 2000.
     */
    @Override
    public void showStudentDayStudy(List<DailyAccBannerBean> list) {
        showContent();
        mBannerData.clear();
        if (list != null) {
            mBannerData.addAll(list);
        }
        bannerLayout.setVisibility(mBannerData.size() > 0 ? View.VISIBLE : View.GONE);

        mBannerAdapter = new DailyAccumulationBannerAdapter(this, mBannerData);
        mViewPager.setAdapter(mBannerAdapter);
        mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        mViewPager.setInfiniteLoop(mBannerData.size() > 1);
        mViewPager.setAutoScroll(5000);
        mViewPager.setPageTransformer(true, new UltraScaleTransformer());
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(2000);
        scroller.initViewPagerScroll(mViewPager.getViewPager());

        mBannerAdapter.notifyDataSetChanged();
        uIndicator.attachToViewPager(mViewPager.getViewPager());
        // The indicator margin is set only when there is at least one banner.
        if (mBannerData.size() > 0) {
            ViewUtils.setMargin(uIndicator, 0, 0, 12, 16);
        }
    }

    @Override
    public void onNetError(String msg) {

    }

    /**
     * A tap is dropped when `AntiShake.check` returns true for the view id. Both add buttons lead
     * to the same plan list screen.
     */
    @OnClick({R.id.bottom_add_tv, R.id.add_tv, R.id.study_records_tv, R.id.ranking_tv})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_tv:
            case R.id.bottom_add_tv:
                PlanListActivity.startThis(this);
                break;
            case R.id.study_records_tv:
                StudyRecordsActivity.startThis(this);
                break;
            case R.id.ranking_tv:
                DailyAccumulationRankActivity.startThis(this);
                break;
        }
    }
}
