/*
 * Shows a student's habit-score growth report for one grade and volume: totals and averages, two
 * nine-row breakdown lists, and a scrollable bar chart with one bar per time period. Loading
 * starts when initView asks the presenter for data with the current grade and volume, and a
 * pull-to-refresh repeats that request. The presenter answers through showGrowthTrackHabitData,
 * which fills every view, sizes the chart and keeps the latest bean for the click handler. The
 * chart lists xValues and mFormData are rebuilt together on each result, so the same index points
 * to the same period in both and in the bean's habit list.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.GrowthTrackHabitAdapter;
import com.galrovo.qysh.adapter.GrowthTrackHabitLabelAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.GrowthTrackHabitBean;
import com.galrovo.qysh.bean.GrowthTrackHabitLabelBean;
import com.galrovo.qysh.bean.TrailHabitFormBean;
import com.galrovo.qysh.ui.activity.mine.GrowthTrackActivity;
import com.galrovo.qysh.ui.activity.mine.QuestionnaireSurveyActivity;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackHabitView;
import com.galrovo.qysh.ui.presenter.mine.GrowthTrackHabitPresenter;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.galrovo.qysh.widget.mpandroidchart.ScrollBarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GrowthTrackHabitFragment extends BaseFragment<GrowthTrackHabitPresenter> implements IGrowthTrackHabitView {

    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    public static final String GROWTH_TRACK_DATA_GRADE_ID = "GROWTH_TRACK_DATA_GRADE_ID";
    public static final String GROWTH_TRACK_DATA_VOLUME_NUM = "GROWTH_TRACK_DATA_VOLUME_NUM";
    public static final String GROWTH_TRACK_DATA_VOLUME = "GROWTH_TRACK_DATA_VOLUME";

    /**
     * Selection used for every data request; the host activity's values replace whatever the
     * arguments held.
     */
    public String gradeId;
    public int volumeNum;
    public String volume;

    @BindView(R.id.date_tv)
    public TextView dateTv;
    @BindView(R.id.habit_score_title_tv)
    public TextView habitScoreTitleTv;
    @BindView(R.id.habit_score_tv)
    public SingleLineZoomTextView habitScoreTv;
    @BindView(R.id.habit_percent_tv)
    public TextView habitPercentTv;
    @BindView(R.id.average_tv)
    public TextView averageTv;
    @BindView(R.id.form_divider_v)
    public View formDividerV;
    @BindView(R.id.time_sort_title_tv)
    public TextView timeSortTitleTv;
    @BindView(R.id.time_sort_tv)
    public TextView timeSortTv;
    @BindView(R.id.habit_score_form_title_tv)
    public TextView habitScoreFormTitleTv;
    @BindView(R.id.habit_score_form_tv)
    public SingleLineZoomTextView habitScoreFormTv;
    @BindView(R.id.mBarChart)
    public ScrollBarChart mBarChart;
    @BindView(R.id.task_over_percent_tv)
    public TextView taskOverPercentTv;
    @BindView(R.id.task_count_tv)
    public SingleLineZoomTextView taskCountTv;
    @BindView(R.id.complete_percent_tv)
    public TextView completePercentTv;
    @BindView(R.id.late_completion_tv)
    public SingleLineZoomTextView lateCompletionTv;
    @BindView(R.id.not_complete_tv)
    public SingleLineZoomTextView notCompleteTv;
    @BindView(R.id.task_total_time_tv)
    public SingleLineZoomTextView taskTotalTimeTv;
    @BindView(R.id.complete_time_tv)
    public SingleLineZoomTextView completeTimeTv;
    @BindView(R.id.stop_times_tv)
    public SingleLineZoomTextView stopTimesTv;
    @BindView(R.id.stop_time_tv)
    public SingleLineZoomTextView stopTimeTv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.habit_RecyclerView)
    public RecyclerView habitRecyclerView;
    @BindView(R.id.habit_score_all_tv)
    public SingleLineZoomTextView habitScoreAllTv;
    @BindView(R.id.habit_score_average_tv)
    public SingleLineZoomTextView habitScoreAverageTv;
    @BindView(R.id.habit_score_semester_average_tv)
    public SingleLineZoomTextView habitScoreSemesterAverageTv;
    @BindView(R.id.top_score_layout)
    public LinearLayout topScoreLayout;
    @BindView(R.id.triangle_view)
    public View triangleView;
    @BindView(R.id.habit_score_semester_average_layout)
    public LinearLayout habitScoreSemesterAverageLayout;

    /**
     * Bar values and their x-axis labels, kept in the same order so an entry's x index also
     * indexes the bean's habit list.
     */
    public List<TrailHabitFormBean> mFormData = new ArrayList<>();
    public List<String> xValues = new ArrayList<>();
    /**
     * Time label of the selected bar; it starts at the first period and changes when the user taps
     * a bar.
     */
    public String currentRangeX = "";

    public GrowthTrackHabitPresenter presenter;
    public GrowthTrackHabitAdapter growthTrackHabitAdapter;
    public GrowthTrackHabitLabelAdapter growthTrackHabitLabelAdapter;
    /**
     * Last result shown, or null before the first load; onClick reads it to decide whether the
     * survey can open.
     */
    public GrowthTrackHabitBean growthTrackHabitBean;

    /**
     * Packs the three selection values into the arguments Bundle, the usual way to hand data to a
     * fragment that the system may re-create.
     */
    public static GrowthTrackHabitFragment newInstance(String gradeId, int volumeNum, String volume) {
        GrowthTrackHabitFragment fragment = new GrowthTrackHabitFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GROWTH_TRACK_DATA_GRADE_ID, gradeId);
        bundle.putInt(GROWTH_TRACK_DATA_VOLUME_NUM, volumeNum);
        bundle.putString(GROWTH_TRACK_DATA_VOLUME, volume);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // The presenter must exist before initView, because initView sends the first data request
        // through it.
        presenter = new GrowthTrackHabitPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            gradeId = bundle.getString(GROWTH_TRACK_DATA_GRADE_ID);
            // A missing key gives volume number 0.
            volumeNum = bundle.getInt(GROWTH_TRACK_DATA_VOLUME_NUM, 0);
            volume = bundle.getString(GROWTH_TRACK_DATA_VOLUME);
        }
        // The fragment itself is the listener. Auto load-more is switched on but load-more itself
        // is off, so only pull-to-refresh triggers a reload.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        // The host activity's values override the arguments just read. This cast throws
        // ClassCastException if the fragment sits in any other activity.
        gradeId = ((GrowthTrackActivity) getActivity()).getGradeId();
        volumeNum = ((GrowthTrackActivity) getActivity()).getVolumeNum();
        volume = ((GrowthTrackActivity) getActivity()).getVolume();

        // A three-column grid that refuses vertical scrolling, so this list does not take vertical
        // swipes for itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        habitRecyclerView.setLayoutManager(gridLayoutManager);
        // Starts with an empty list. showGrowthTrackHabitData later fills the adapter's own list
        // in place.
        growthTrackHabitLabelAdapter = new GrowthTrackHabitLabelAdapter(getActivity(), new ArrayList<>());
        habitRecyclerView.setAdapter(growthTrackHabitLabelAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);

        growthTrackHabitAdapter = new GrowthTrackHabitAdapter(getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(growthTrackHabitAdapter);

        // First load. The presenter's result arrives in showGrowthTrackHabitData.
        presenter.growHabit(gradeId, volumeNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growth_track_habit;
    }

    /**
     * Opens the questionnaire only once data has loaded and there is no semester average, the case
     * shown as "-". A null bean or a present average makes the tap do nothing.
     */
    @OnClick(R.id.habit_score_semester_average_layout)
    public void onClick() {
        if (growthTrackHabitBean != null && growthTrackHabitBean.getSemesterNum() == null){
            QuestionnaireSurveyActivity.startActivity(getActivity(), gradeId, volume);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Reloads with the current selection. finishRefresh in showGrowthTrackHabitData ends the
        // spinner.
        presenter.growHabit(gradeId, volumeNum);
    }

    /**
     * Only stores the new selection. Nothing reloads until the next refresh or initView.
     */
    public void setGradeData(String gradeId, int volumeNum, String volume) {
        this.gradeId = gradeId;
        this.volumeNum = volumeNum;
        this.volume = volume;

    }

    @Override
    public void showGrowthTrackHabitData(GrowthTrackHabitBean bean) {
        // Stops the refresh spinner before the views are filled.
        refreshLayout.finishRefresh();
        growthTrackHabitBean = bean;
        dateTv.setText(bean.getDate());
        habitScoreTv.setText(bean.getHabit().getAllNum()+"");
        averageTv.setText(getString(R.string.trail_habit_average_text, bean.getAverage() + ""));
        habitScoreAllTv.setText(bean.getSemesterAll() + "");
        habitScoreAverageTv.setText(bean.getAverage() + "");
        // A null semester average shows "-", and onClick treats the same null as the cue to open
        // the questionnaire.
        habitScoreSemesterAverageTv.setText(bean.getSemesterNum() == null? "-" :(bean.getSemesterNum()+""));

        // Grid rows: one score and one fixed label for each of nine habit categories, always in
        // this order.
        List<GrowthTrackHabitLabelBean> growthTrackHabitLabelBeans = new ArrayList<>();
        growthTrackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getTask(), "任务"));
        growthTrackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getTrain(), "练习本"));
        growthTrackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getCard(), "打卡"));
        growthTrackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getAccumulation(), "积累"));
        growthTrackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getDay(), "每日积累"));
        growthTrackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getAudio(), "有声读物"));
        growthTrackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getActivity(), "活动"));
        growthTrackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getShow(), "挑战"));
        growthTrackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getHabit().getTerrace(), "登录天数"));

        // Replaces the adapter's contents in place rather than building a new adapter, then
        // redraws all rows.
        growthTrackHabitLabelAdapter.getMyResults().clear();
        growthTrackHabitLabelAdapter.getMyResults().addAll(growthTrackHabitLabelBeans);
        growthTrackHabitLabelAdapter.notifyDataSetChanged();

        // Detail rows. Only the task row carries finished, overdue and unfinished counts, and only
        // the card row carries the continuous value. Every other extra field is null.
        List<GrowthTrackHabitLabelBean> trackHabitLabelBeans = new ArrayList<>();
        trackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getTaskNum(), "任务", bean.getTaskFinishNum(), bean.getOverdue(), bean.getUnFinish(), null));
        trackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getTrainNum(), "自主练习", null, null, null, null));
        trackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getCardNum(), "打卡", null, null, null, bean.getContinuous()));
        trackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getAccumulationNum(), "积累", null, null, null, null));
        trackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getDayNum(), "每日推荐积累", null, null, null, null));
        trackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getAudioNum(), "有声读物", null, null, null, null));
        trackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getActivityNum(), "活动", null, null, null, null));
        trackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getChallengeNum(), "挑战", null, null, null, null));
        trackHabitLabelBeans.add(new GrowthTrackHabitLabelBean(bean.getLoginNum(), "登录天数", null, null, null, null));
        growthTrackHabitAdapter.getMyResults().clear();
        growthTrackHabitAdapter.getMyResults().addAll(trackHabitLabelBeans);
        growthTrackHabitAdapter.notifyDataSetChanged();

        // Largest period total in the habit list. A null or empty list leaves it 0, and values of
        // 0 or below never raise it.
        int maxWeekHabitNum = 0;
        for (int i = 0; bean.getHabitList() != null && i < bean.getHabitList().size(); i++) {
            if (bean.getHabitList().get(i).getAllNum() > maxWeekHabitNum) {
                maxWeekHabitNum = bean.getHabitList().get(i).getAllNum();
            }
        }
        // Chart maximum: next step of 50 up to 300, above that the largest value itself
        int maxHabitNum = maxWeekHabitNum;
        // Examples: largest value 0 or 37 gives 50, exactly 50 gives 100, 137 gives 150, 300 gives
        // 300 since no branch matches, and 420 stays 420.
        if (50 > maxWeekHabitNum) {
            maxHabitNum = 50;
        } else if (100 > maxWeekHabitNum && maxWeekHabitNum >= 50) {
            maxHabitNum = 100;
        } else if (150 > maxWeekHabitNum && maxWeekHabitNum >= 100) {
            maxHabitNum = 150;
        } else if (200 > maxWeekHabitNum && maxWeekHabitNum >= 150) {
            maxHabitNum = 200;
        } else if (250 > maxWeekHabitNum && maxWeekHabitNum >= 200) {
            maxHabitNum = 250;
        } else if (300 > maxWeekHabitNum && maxWeekHabitNum >= 250) {
            maxHabitNum = 300;
        }
        presenter.initChart(mBarChart, maxHabitNum);

        // Both lists are cleared even when the new list is empty. In that case the chart is not
        // refilled, no tap listener is set, and the period and score texts keep their old values.
        mFormData.clear();
        xValues.clear();
        if (bean.getHabitList() != null && bean.getHabitList().size() > 0) {
            // The first period starts out selected, and its label and total fill the two texts
            // above the chart.
            currentRangeX = bean.getHabitList().get(0).getTime();
            timeSortTv.setText(bean.getHabitList().get(0).getTime());
            habitScoreFormTv.setText(bean.getHabitList().get(0).getAllNum()+"");
            // Labels and values are added in one pass, so index i refers to the same period in
            // both lists.
            for (int i = 0; i < bean.getHabitList().size(); i++) {
                xValues.add(bean.getHabitList().get(i).getTime());
                mFormData.add(new TrailHabitFormBean(bean.getHabitList().get(i).getAllNum()));
            }
            presenter.setFormData(mBarChart, xValues, mFormData, currentRangeX);
            // Each load sets a new listener, and the listener captures this bean. A tapped bar's x
            // index looks up the period in the bean's habit list and updates the selection and
            // both texts.
            mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, int i, Highlight highlight) {
                    currentRangeX = bean.getHabitList().get(entry.getXIndex()).getTime();
                    timeSortTv.setText(bean.getHabitList().get(entry.getXIndex()).getTime());
                    habitScoreFormTv.setText(bean.getHabitList().get(entry.getXIndex()).getAllNum()+"");
                }

                @Override
                public void onNothingSelected() {

                }
            });
        }
    }
}
