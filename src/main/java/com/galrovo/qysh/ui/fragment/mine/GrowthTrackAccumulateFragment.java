/*
 * Shows accumulated growth figures for one grade and volume: a date, a day count, a rank, a
 * percentage exceeded, a two-column grid of per-type totals and a bar chart of the same totals.
 * initData builds the presenter. initView takes the grade and volume from the host
 * GrowthTrackActivity, sets up the grid and chart, and requests the data. A SELECT_NEW_GRADE event
 * replaces the stored grade and volume and requests again, and pull-to-refresh re-requests with
 * the stored values. showGrowthTrackAccumulateData fills the views and rebuilds the chart from the
 * response list.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.GrowthTrackAccumulateAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.GradeListBean;
import com.galrovo.qysh.bean.GrowthTrackAccumulateBean;
import com.galrovo.qysh.bean.TrailAccFromBean;
import com.galrovo.qysh.ui.activity.mine.GrowthTrackActivity;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackAccumulateView;
import com.galrovo.qysh.ui.presenter.mine.GrowthTrackAccumulatePresenter;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.galrovo.qysh.widget.mpandroidchart.ScrollBarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * 描述: 成长轨迹累计
 */
public class GrowthTrackAccumulateFragment extends BaseFragment<GrowthTrackAccumulatePresenter> implements IGrowthTrackAccumulateView {

    /**
     * 查找数据传过来的key
     */
    public static final String GROWTH_TRACK_DATA_GRADE_ID = "GROWTH_TRACK_DATA_GRADE_ID";
    /**
     * Bundle key for the volume number, read back in initView with 0 as the default.
     */
    public static final String GROWTH_TRACK_DATA_VOLUME_NUM = "GROWTH_TRACK_DATA_VOLUME_NUM";
    @BindView(R.id.date_tv)
    public TextView dateTv;
    @BindView(R.id.days_tv)
    public SingleLineZoomTextView daysTv;
    @BindView(R.id.level_name_tv)
    public TextView levelNameTv;
    @BindView(R.id.level_pb)
    public ZzHorizontalProgressBar levelPb;
    @BindView(R.id.ranking_tv)
    public SingleLineZoomTextView rankingTv;
    @BindView(R.id.total_ranking_title_tv)
    public TextView totalRankingTitleTv;
    @BindView(R.id.total_ranking_tv)
    public TextView totalRankingTv;
    @BindView(R.id.mBarChart)
    public ScrollBarChart mBarChart;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public GrowthTrackAccumulatePresenter presenter;
    //年级id
    public String gradeId;
    //卷数
    public int volumeNum;
    public GrowthTrackAccumulateAdapter growthTrackAccumulateAdapter;
    /**
     * Bar labels, one per list item, rebuilt on each response. Index i here matches index i in
     * mFormData.
     */
    public List<String> xValues = new ArrayList<>();
    /**
     * Bar values parallel to xValues, cleared and refilled with each response.
     */
    public List<TrailAccFromBean> mFormData = new ArrayList<>();

    public static GrowthTrackAccumulateFragment newInstance(String gradeId, int volumeNum) {
        GrowthTrackAccumulateFragment growthTrackAccumulateFragment = new GrowthTrackAccumulateFragment();
        Bundle args = new Bundle();
        args.putString(GROWTH_TRACK_DATA_GRADE_ID, gradeId);
        args.putInt(GROWTH_TRACK_DATA_VOLUME_NUM, volumeNum);
        growthTrackAccumulateFragment.setArguments(args);
        return growthTrackAccumulateFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growth_track_accumulate;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            case "SELECT_NEW_GRADE":
                // The event must carry a GradeListBean under this key. The numeric grade id is
                // turned into a string, so 7 becomes "7", and it is stored so that a later
                // pull-to-refresh asks for the same grade.
                GradeListBean gradeListBean = (GradeListBean) event.get("EVENT_DATA_CHANGE_GRADE");
                gradeId = gradeListBean.getGradeId() + "";
                volumeNum = gradeListBean.getVolumeNum();
                presenter.growAccumulation(gradeId, volumeNum);
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new GrowthTrackAccumulatePresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            gradeId = bundle.getString(GROWTH_TRACK_DATA_GRADE_ID);
            volumeNum = bundle.getInt(GROWTH_TRACK_DATA_VOLUME_NUM, 0);
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        // The host's grade and volume replace the values just read from the arguments, so the host
        // must be GrowthTrackActivity or this cast throws.
        gradeId = ((GrowthTrackActivity) getActivity()).getGradeId();
        volumeNum = ((GrowthTrackActivity) getActivity()).getVolumeNum();
        // Two columns, with vertical scrolling disabled on the grid itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        GridDividerItemDecoration gridItemDecoration = new GridDividerItemDecoration(1, getActivity().getResources().getColor(R.color.color_E3E7EB));
        mRecyclerView.addItemDecoration(gridItemDecoration);
        growthTrackAccumulateAdapter = new GrowthTrackAccumulateAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(growthTrackAccumulateAdapter);
        // The chart is configured before data is requested, so it is ready when
        // showGrowthTrackAccumulateData passes it the first values.
        presenter.initChart(mBarChart);
        presenter.growAccumulation(gradeId, volumeNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.growAccumulation(gradeId, volumeNum);
    }

    /**
     * Only stores the grade and volume. Nothing reloads until a refresh or an event calls the
     * presenter.
     */
    public void setGradeData(String gradeId, int volumeNum) {
        this.gradeId = gradeId;
        this.volumeNum = volumeNum;
    }

    @Override
    public void showGrowthTrackAccumulateData(GrowthTrackAccumulateBean growthTrackAccumulateBean) {
        // Stops the refresh spinner before anything else, including when the list is null.
        refreshLayout.finishRefresh();
        dateTv.setText(growthTrackAccumulateBean.getDate());
        daysTv.setText(growthTrackAccumulateBean.getDayNum() + "");
        rankingTv.setText(growthTrackAccumulateBean.getRank() + "");
        // The exceed value is shown with a percent sign appended, so 85 becomes "85%".
        totalRankingTv.setText(growthTrackAccumulateBean.getExceed() + "%");
        // With a null list, the grid and chart keep the previous response's contents while the
        // text fields above are already updated.
        if (growthTrackAccumulateBean.getList() != null) {
            growthTrackAccumulateAdapter.getMyResults().clear();
            growthTrackAccumulateAdapter.getMyResults().addAll(growthTrackAccumulateBean.getList());
            growthTrackAccumulateAdapter.notifyDataSetChanged();
            mFormData.clear();
            xValues.clear();
            for (int i = 0; i < growthTrackAccumulateBean.getList().size(); i++) {
                // Each item's type is mapped through AccumulatedType to the label of its bar.
                AccumulatedType constant = AccumulatedType.getConstant(growthTrackAccumulateBean.getList().get(i).getType());
                xValues.add(constant.getName());
                // intValue drops any fraction, so a surmount of 12.8 would plot as 12.
                mFormData.add(new TrailAccFromBean(growthTrackAccumulateBean.getList().get(i).getSurmount().intValue()));
            }
            presenter.setFormData(mBarChart, xValues, mFormData);
        }

    }
}
