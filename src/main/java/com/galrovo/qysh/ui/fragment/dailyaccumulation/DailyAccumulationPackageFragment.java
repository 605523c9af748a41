/*
 * Shows the course-package items for one daily-accumulation type, read from the fragment arguments
 * together with an accumulation id. A pull-to-refresh, or a "SUBMIT_TASK" Rx message, clears the
 * shared list and asks the presenter for the items. The presenter answers through
 * showStudentDayStudyList, which fills the list, switches between the empty and content views, and
 * posts the item count on RxBus. The refresh handlers use both presenter and mAdapter, so initData
 * and initView must have set them before any refresh runs.
 */
package com.galrovo.qysh.ui.fragment.dailyaccumulation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.DailyAccumulationPackageAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.DailyAccPackageContentBean;
import com.galrovo.qysh.bean.DailyAccPackageContentDataBean;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IDailyAccumulationPackageFView;
import com.galrovo.qysh.ui.presenter.dailyaccumulation.DailyAccumulationPackageFPresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 日常积累课程包
 */
public class DailyAccumulationPackageFragment extends BaseFragment<DailyAccumulationPackageFPresenter> implements IDailyAccumulationPackageFView, DailyAccumulationPackageAdapter.OnItemClickListener {

    public static final String DAILY_ACCUMULATION_PACKAGE_DATA_ID = "DAILY_ACCUMULATION_PACKAGE_DATA_ID";//日常积累本类型ID键
    public static final String DAILY_ACCUMULATION_PACKAGE_DATA_ACC_ID = "DAILY_ACCUMULATION_PACKAGE_ACC_ID";//日常积累ID键

    /**
     * Type id read from the arguments, 0 when the key is absent; 0 switches the adapter's mode and
     * 2 turns off item clicks.
     */
    public int id;
    /**
     * Null when the argument is missing; passed unchanged to every list request.
     */
    public String dayAccumulationId;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public DailyAccumulationPackageFPresenter presenter;
    public DailyAccumulationPackageAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so every reload clears it in place and the
     * callback appends to it.
     */
    public List<DailyAccPackageContentBean> mData = new ArrayList<>();

    /**
     * Payload keys of the "DAILY_ACC_PACKAGE_COUNT" event posted after each load.
     */
    public static final String DATA_ID = "DATA_ID";
    public static final String DATA_COUNT = "DATA_COUNT";

    /**
     * Both values go into the arguments bundle, which initView reads back; for example,
     * newInstance(2, "15") leads to id 2 and dayAccumulationId "15".
     */
    public static DailyAccumulationPackageFragment newInstance(int datId, String accId) {
        DailyAccumulationPackageFragment fragment = new DailyAccumulationPackageFragment();
        Bundle args = new Bundle();
        args.putInt(DAILY_ACCUMULATION_PACKAGE_DATA_ID, datId);
        args.putString(DAILY_ACCUMULATION_PACKAGE_DATA_ACC_ID, accId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRxMessage(String event) {
        super.onRxMessage(event);
        switch (event) {
            case "SUBMIT_TASK":
                // Clearing before the new request keeps the appended results from piling onto the
                // old ones.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                presenter.studentDayStudyList(id, dayAccumulationId);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new DailyAccumulationPackageFPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        // Load-more is off because the whole list comes from one request.
        refreshLayout.setEnableLoadMore(false);
        Bundle args = getArguments();
        if (args != null) {
            id = args.getInt(DAILY_ACCUMULATION_PACKAGE_DATA_ID, 0);
            dayAccumulationId = args.getString(DAILY_ACCUMULATION_PACKAGE_DATA_ACC_ID);
        }
        // The adapter gets a flag telling whether the type is 0, plus the type id itself.
        mAdapter = new DailyAccumulationPackageAdapter(getContext(),
                mData, id == 0, id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // autoRefresh leads into onRefresh, which performs the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClicked(DailyAccPackageContentBean bean, int index) {
        // Items of type 2 are display-only. For any other type, the presenter fetches the work
        // using the item's receive id and id, both as strings.
        if (id == 2) {
            return;
        }
        presenter.getWork(getActivity(), bean.getReceiveId() + "", bean.getId() + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_accumulation_package;
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Empty the list first, because showStudentDayStudyList only appends.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        presenter.studentDayStudyList(id, dayAccumulationId);
    }

    @Override
    public void showStudentDayStudyList(DailyAccPackageContentDataBean dataBean) {
        // A null bean or an empty list shows the empty view; otherwise the content view is shown
        // and the items are appended.
        if (dataBean == null) {
            showEmpty();
        } else {
            if (dataBean.getList().size() == 0) {
                showEmpty();
            } else {
                showContent();
            }
            mData.addAll(dataBean.getList());
        }
        // The adapter is refreshed in every case, including the empty one, with the same type-0
        // flag it got at construction.
        mAdapter.notifyData(id == 0);

        // Ends the refresh that onRefresh started, whatever the result.
        finishRefreshing(true, false);

        // The count comes from getNum, not from the list size, and it is 0 for a null bean. For
        // example, type 1 with num 5 posts DATA_ID 1 and DATA_COUNT 5.
        MessageEvent messageEvent = new MessageEvent("DAILY_ACC_PACKAGE_COUNT");
        messageEvent.put(DATA_ID, id);
        messageEvent.put(DATA_COUNT, dataBean != null ? dataBean.getNum() : 0);
        RxBus.getInstance().post(messageEvent);
    }
}
