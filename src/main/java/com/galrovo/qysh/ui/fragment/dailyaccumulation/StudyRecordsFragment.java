/*
 * Shows the study records for one type id, grouped into an in-progress section and a finished
 * section. lazyLoad and retry call autoRefresh, which leads to onRefresh. onRefresh clears the
 * shared list and asks the presenter for studentDayRecord. The callback builds the two groups from
 * one data bean and passes the study count and day total to the adapter.
 */
package com.galrovo.qysh.ui.fragment.dailyaccumulation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.StudyRecordsAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.StudyRecordPackageBean;
import com.galrovo.qysh.bean.StudyRecordsBean;
import com.galrovo.qysh.bean.StudyRecordsDataBean;
import com.galrovo.qysh.ui.iView.dailyaccumulation.IStudyRecordsFView;
import com.galrovo.qysh.ui.presenter.dailyaccumulation.StudyRecordsFPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 学习记录
 */
public class StudyRecordsFragment extends BaseFragment<StudyRecordsFPresenter> implements IStudyRecordsFView, StudyRecordsAdapter.OnItemClickListener {

    public static final String STUDY_RECORDS_DATA_ID = "STUDY_RECORDS_DATA_ID";//学习记录类型ID键

    /**
     * Type id, "0" when not supplied; it must be numeric because it is parsed both for the adapter
     * and for each request.
     */
    public String id;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public StudyRecordsFPresenter presenter;
    public StudyRecordsAdapter mAdapter;
    public List<StudyRecordsBean> mData = new ArrayList<>();

    public static StudyRecordsFragment newInstance(String datId) {
        StudyRecordsFragment fragment = new StudyRecordsFragment();
        Bundle args = new Bundle();
        args.putString(STUDY_RECORDS_DATA_ID, datId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        presenter = new StudyRecordsFPresenter(getContext(), this);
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
        refreshLayout.setEnableLoadMore(false);
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString(STUDY_RECORDS_DATA_ID);
        }
        // The default is applied before the parseInt on the next line.
        id = id == null ? "0" : id;
        // The adapter receives the list instance it will render, plus the numeric type.
        mAdapter = new StudyRecordsAdapter(getContext(), mData, Integer.parseInt(id));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_records;
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Clear first, because the callback adds both groups again on every load.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        presenter.studentDayRecord(Integer.parseInt(id));
    }

    @Override
    public void showStudentDayRecord(StudyRecordsDataBean dataBean) {
        // A null answer shows the empty view and adds no groups.
        if (dataBean == null) {
            showEmpty();
            return;
        }
        showContent();
        // Both groups are always added, in-progress first, even when their lists are empty, so a
        // non-null answer leaves exactly two entries. Their titles come from string resources.
        mData.add(new StudyRecordsBean(getString(R.string.have_in_hand_text), dataBean.getProceedList()));
        mData.add(new StudyRecordsBean(getString(R.string.finished_text), dataBean.getFinishList()));
        // The study count and study days from the same bean go to the adapter along with the
        // notification.
        mAdapter.notifyData(dataBean.getStudyNum(), dataBean.getStudyDay());
        finishRefreshing(true, false);
    }

    @Override
    public void onItemClicked(StudyRecordPackageBean bean, int index1, int index2) {

    }
}
