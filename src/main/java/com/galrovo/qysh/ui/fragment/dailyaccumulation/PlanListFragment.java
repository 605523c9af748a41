/*
 * Lists plans for one type id, filtered by a grade id; both come from the arguments. A
 * "PLAN_LIST_GRADE_CHANGED" MessageEvent updates the grade and reloads, but only in the instance
 * whose id matches the event's id, so several instances can listen to the same event. lazyLoad,
 * retry and grade changes all go through autoRefresh into onRefresh. onRefresh clears the shared
 * list and asks the presenter, and the callback appends the results and picks the empty or content
 * view. Tapping a plan opens PackageDetailActivity for that plan's id.
 */
package com.galrovo.qysh.ui.fragment.dailyaccumulation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.PlanListAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.PlanListBean;
import com.galrovo.qysh.ui.activity.dailyaccumulation.PackageDetailActivity;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IPlanListFView;
import com.galrovo.qysh.ui.presenter.dailyaccumulation.PlanListFPresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 计划列表
 */
public class PlanListFragment extends BaseFragment<PlanListFPresenter> implements IPlanListFView, PlanListAdapter.OnItemClickListener {

    public static final String PLAN_LIST_DATA_ID = "PLAN_LIST_DATA_ID";//日常积累本类型ID键
    public static final String PLAN_LIST_DATA_GRADE_ID = "PLAN_LIST_DATA_GRADE_ID";//当前选中年级ID键
    public static final String EVENT_DATA_ID = "EVENT_DATA_ID";//数据ID
    public static final String EVENT_DATA_GRADE_ID = "EVENT_DATA_GRADE_ID";//年级切换事件键

    /**
     * Type id, "0" when not supplied; parsed as an int for each request.
     */
    public String id;
    /**
     * Empty string when not supplied; replaced by grade-change events.
     */
    public String gradeId = "";//年级ID


    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public PlanListFPresenter presenter;
    public PlanListAdapter mAdapter;
    public List<PlanListBean> mData = new ArrayList<>();

    public static PlanListFragment newInstance(String datId, String gradeId) {
        PlanListFragment fragment = new PlanListFragment();
        Bundle args = new Bundle();
        args.putString(PLAN_LIST_DATA_ID, datId);
        args.putString(PLAN_LIST_DATA_GRADE_ID, gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {
        super.onMessageEvent(msg);
        switch (msg.getEvent()) {
            case "PLAN_LIST_GRADE_CHANGED":
                // Only the matching instance reacts. For example, an event with id "1" and grade
                // "7" reloads just the fragment created with "1", now filtered by grade "7".
                if (((String) msg.get(EVENT_DATA_ID)).equals(id)) {
                    gradeId = (String) msg.get(EVENT_DATA_GRADE_ID);
                    refreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new PlanListFPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString(PLAN_LIST_DATA_ID);
            gradeId = args.getString(PLAN_LIST_DATA_GRADE_ID);
        }
        // Defaults keep parseInt and equals away from null when the arguments lack these keys.
        id = id == null ? "0" : id;
        gradeId = gradeId == null ? "" : gradeId;
        refreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PlanListAdapter(getContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan_list;
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Clear before requesting, since the callback appends.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        // The id must be numeric because of parseInt.
        presenter.studentDayPlanList(Integer.parseInt(id), gradeId);
    }

    @Override
    public void showStudentDayPlanList(List<PlanListBean> list) {
        // A null list adds nothing, so the empty view is chosen below.
        if (list != null) {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        if (mData.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
        finishRefreshing(true, false);
    }

    @Override
    public void onItemClicked(PlanListBean bean, int index) {
        // Opens the plan detail screen for the tapped plan's id.
        PackageDetailActivity.startThis(getContext(), bean.getId());
    }
}
