/*
 * Shows a ranking list whose scope is given by a string type id taken from the arguments. Loading
 * waits for lazyLoad. Type "2" needs the user to have a school id and type "3" a non-empty class
 * name; without these, lazyLoad shows the empty view and onRefresh ends the refresh without a
 * request. In every other case, the presenter is asked for studentDayRank with the numeric type.
 * Its answer replaces the list, and network errors end the refresh and show the empty view only
 * when nothing was loaded before.
 */
package com.galrovo.qysh.ui.fragment.dailyaccumulation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.DailyAccumulationRankAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.DailyAccRankBean;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IDailyAccumulationRankFView;
import com.galrovo.qysh.ui.presenter.dailyaccumulation.DailyAccumulationRankFPresenter;
import com.galrovo.qysh.utils.UserManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 日常积累排名
 */
public class DailyAccumulationRankFragment extends BaseFragment<DailyAccumulationRankFPresenter> implements IDailyAccumulationRankFView {

    public static final String DAILY_ACCUMULATION_RANK_DATA_ID = "DAILY_ACCUMULATION_RANK_DATA_ID";//日常积累排名类型ID键

    /**
     * Defaults to "0" in initView so the equals checks never run on null. It must be numeric,
     * since onRefresh parses it with Integer.parseInt.
     */
    public String id;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public DailyAccumulationRankFPresenter presenter;
    public DailyAccumulationRankAdapter mAdapter;
    public List<DailyAccRankBean> mData = new ArrayList<>();

    public static DailyAccumulationRankFragment newInstance(String datId) {
        DailyAccumulationRankFragment fragment = new DailyAccumulationRankFragment();
        Bundle args = new Bundle();
        args.putString(DAILY_ACCUMULATION_RANK_DATA_ID, datId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        presenter = new DailyAccumulationRankFPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Checks the user's scope before loading: a missing school id for type "2", or an empty
        // class name for type "3", shows the empty view instead of refreshing.
        if (id.equals("2") && UserManager.getIns().getUser().getSchoolId() == null) {
            showEmpty();
        } else if (id.equals("3") && UserManager.getIns().getUser().getClassName().isEmpty()) {
            showEmpty();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (id.equals("2") && UserManager.getIns().getUser().getSchoolId() != null) {
            refreshLayout.autoRefresh();
        } else if (id.equals("3") && !UserManager.getIns().getUser().getClassName().isEmpty()) {
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initView() {
        refreshLayout.setEnableLoadMore(false);
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString(DAILY_ACCUMULATION_RANK_DATA_ID);
        }
        // Apply the default after reading the arguments, so a missing key and a missing bundle
        // both end up as "0".
        id = id == null ? "0" : id;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DailyAccumulationRankAdapter(getContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_accumulation_rank;
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Same guards as lazyLoad, so a pull or retry for a scope the user lacks just stops the
        // spinner.
        if (id.equals("2") && UserManager.getIns().getUser().getSchoolId() == null) {
            finishRefreshing(true, false);
        } else if (id.equals("3") && UserManager.getIns().getUser().getClassName().isEmpty()) {
            finishRefreshing(true, false);
        } else {
            // For example, type "3" with a non-empty class name requests studentDayRank(3).
            presenter.studentDayRank(Integer.parseInt(id));
        }
    }

    @Override
    public void showStudentDayRank(List<DailyAccRankBean> list) {
        // Show content first, then replace the list with the result; a null list leaves mData
        // empty.
        showContent();
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        finishRefreshing(true, false);

        // An empty result takes the content view set above back to the empty view.
        if (mData.isEmpty()) {
            showEmpty();
        }
    }

    /**
     * A failed request keeps any earlier ranking on screen; it falls back to the empty view only
     * when there is nothing to show.
     */
    @Override
    public void onNetError(String errorMsg) {
        finishRefreshing(true, false);
        if (mData.isEmpty()) {
            showEmpty();
        }
    }
}
