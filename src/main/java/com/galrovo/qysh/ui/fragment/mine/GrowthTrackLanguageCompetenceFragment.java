/*
 * Shows one student's language-competence growth data for the grade and volume chosen in the host
 * activity. The presenter loads the data on first view, on pull-to-refresh and on a
 * "SELECT_NEW_GRADE" event, then calls showGrowthTrackLanguageCompetenceData back through the view
 * interface. That callback fills the date, the overall score and the exceed-percentage text. It
 * then feeds four dimension scores both to the radar chart and to a non-scrolling list, and both
 * must keep the same order: memorize, understand, analyze, use. gradeId and volumeNum are shared
 * state that every reload reads.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.RadarChart;
import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.GrowthTrackLanguageAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.GradeListBean;
import com.galrovo.qysh.bean.GrowthTrackLanguageCompetenceBean;
import com.galrovo.qysh.bean.GrowthTrackLanguageListBean;
import com.galrovo.qysh.bean.TrailLanguageRadarBean;
import com.galrovo.qysh.ui.activity.mine.GrowthTrackActivity;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackLanguageCompetenceView;
import com.galrovo.qysh.ui.presenter.mine.GrowthTrackLanguageCompetencePresenter;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GrowthTrackLanguageCompetenceFragment extends BaseFragment<GrowthTrackLanguageCompetencePresenter> implements IGrowthTrackLanguageCompetenceView {

    public GrowthTrackLanguageCompetencePresenter presenter;
    /**
     * Bundle keys written by newInstance and read back in initView; GrowthTrackTaskFragment
     * declares the same two key strings.
     */
    public static final String GROWTH_TRACK_DATA_GRADE_ID = "GROWTH_TRACK_DATA_GRADE_ID";
    public static final String GROWTH_TRACK_DATA_VOLUME_NUM = "GROWTH_TRACK_DATA_VOLUME_NUM";

    /**
     * Packs the grade id and volume number into the fragment's arguments so they are available in
     * initView, where they are read before the host activity's values replace them.
     */
    public static GrowthTrackLanguageCompetenceFragment newInstance(String gradeId, int volumeNum) {
        Bundle args = new Bundle();
        GrowthTrackLanguageCompetenceFragment fragment = new GrowthTrackLanguageCompetenceFragment();
        args.putString(GROWTH_TRACK_DATA_GRADE_ID, gradeId);
        args.putInt(GROWTH_TRACK_DATA_VOLUME_NUM, volumeNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growth_track_language_competence;
    }

    @BindView(R.id.date_tv)
    public TextView dateTv;

    @BindView(R.id.score_tv)
    public TextView scoreTv;

    @BindView(R.id.score_title_tv)
    public TextView scoreTitleTv;

    @BindView(R.id.score_percent_tv)
    public SingleLineZoomTextView scorePercentTv;

    @BindView(R.id.mChart)
    public RadarChart mChart;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public String gradeId;
    public int volumeNum;

    public GrowthTrackLanguageAdapter growthTrackLanguageAdapter;
    /**
     * Radar axis labels, set in initView; index i labels entry i of mFormData, so both must be
     * built in the same order.
     */
    public String[] xValues;
    /**
     * Reused radar entries, cleared and refilled with exactly four items on every data callback.
     */
    public List<TrailLanguageRadarBean> mFormData = new ArrayList<>();

    /**
     * When another screen picks a new grade, the event carries a GradeListBean under
     * "EVENT_DATA_CHANGE_GRADE"; this stores its id and volume and reloads at once, so later
     * pull-to-refreshes also use the new grade.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()){
            case "SELECT_NEW_GRADE":
                GradeListBean gradeListBean = (GradeListBean) event.get("EVENT_DATA_CHANGE_GRADE");
                // The bean's grade id is turned into a String by concatenation, so an id of 3
                // becomes "3".
                gradeId = gradeListBean.getGradeId()+"";
                volumeNum = gradeListBean.getVolumeNum();
                presenter.growLanguage(gradeId,volumeNum);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // initView calls presenter.initChart and presenter.growLanguage, so this must have run
        // before initView.
        presenter = new GrowthTrackLanguageCompetencePresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Arguments are read first, but lines further down overwrite both values from the host
        // activity; the arguments only matter if that step is removed.
        Bundle arguments = getArguments();
        if (arguments != null) {
            gradeId = arguments.getString(GROWTH_TRACK_DATA_GRADE_ID);
            volumeNum = arguments.getInt(GROWTH_TRACK_DATA_VOLUME_NUM, 0);
        }
        // Pull-to-refresh reloads the data; load-more is switched off, so the load-more listener
        // and auto-load setting have no effect while it stays disabled.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        // The cast requires the fragment to be hosted by GrowthTrackActivity; any other host
        // throws ClassCastException here.
        gradeId = ((GrowthTrackActivity)getActivity()).getGradeId();
        volumeNum = ((GrowthTrackActivity)getActivity()).getVolumeNum();
        // Four labels in the same order as the memorize, understand, analyze and use scores added
        // in showGrowthTrackLanguageCompetenceData.
        xValues = new String[]{"识记", "理解", "分析", "运用"};
        presenter.initChart(mChart);

        // Turning off vertical scrolling leaves the list with no scrolling of its own, so drag
        // gestures go to the surrounding refresh layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts empty; rows arrive only through the data callback.
        growthTrackLanguageAdapter = new GrowthTrackLanguageAdapter(getContext(), new ArrayList<>());

        mRecyclerView.setAdapter(growthTrackLanguageAdapter);

        presenter.growLanguage(gradeId,volumeNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.growLanguage(gradeId,volumeNum);
    }

    /**
     * Only stores the values and does not reload; the new grade shows after the next refresh or
     * event.
     */
    public void setGradeData(String gradeId,int volumeNum){
        this.gradeId = gradeId;
        this.volumeNum = volumeNum;
    }


    @Override
    public void showGrowthTrackLanguageCompetenceData(GrowthTrackLanguageCompetenceBean growthTrackLanguageCompetenceBean) {
        // Ends the refresh spinner first, so a pull-to-refresh stops as soon as data arrives.
        refreshLayout.finishRefresh();
        dateTv.setText(growthTrackLanguageCompetenceBean.getDate());
        scoreTv.setText(growthTrackLanguageCompetenceBean.getAll() + "");
        // The exceed value is formatted into the first string, and two more strings are appended;
        // the result is parsed as HTML with flag 0, the legacy mode, so markup in those resources
        // styles the text.
        String percent = getString(R.string.trail_habit_over_percent_text, growthTrackLanguageCompetenceBean.getAllExceed() + "");
        String full = percent + getString(R.string.trail_habit_over_percent_text1) + getString(R.string.trail_habit_over_percent_text2);

        scorePercentTv.setText(Html.fromHtml(full, 0));
        // Clearing first keeps the chart at four points; without it each refresh would add four
        // more entries.
        mFormData.clear();
        mFormData.add(new TrailLanguageRadarBean(growthTrackLanguageCompetenceBean.getMemorize()));
        mFormData.add(new TrailLanguageRadarBean(growthTrackLanguageCompetenceBean.getUnderstand()));
        mFormData.add(new TrailLanguageRadarBean(growthTrackLanguageCompetenceBean.getAnalyze()));
        mFormData.add(new TrailLanguageRadarBean(growthTrackLanguageCompetenceBean.getUse()));
        // The presenter draws the chart from the labels and entries, which must have equal length,
        // here four.
        presenter.setFormData(mChart, xValues, mFormData);

        // The list repeats the four radar scores and adds each one's exceed value, in the same
        // order as the chart.
        List<GrowthTrackLanguageListBean> datas = new ArrayList<>();
        datas.add(new GrowthTrackLanguageListBean("识记", growthTrackLanguageCompetenceBean.getMemorize(), growthTrackLanguageCompetenceBean.getMemorizeExceed()));
        datas.add(new GrowthTrackLanguageListBean("理解", growthTrackLanguageCompetenceBean.getUnderstand(), growthTrackLanguageCompetenceBean.getUnderstandExceed()));
        datas.add(new GrowthTrackLanguageListBean("分析", growthTrackLanguageCompetenceBean.getAnalyze(), growthTrackLanguageCompetenceBean.getAnalyzeExceed()));
        datas.add(new GrowthTrackLanguageListBean("运用", growthTrackLanguageCompetenceBean.getUse(), growthTrackLanguageCompetenceBean.getUseExceed()));

        // The adapter's own list is replaced in place, then notifyDataSetChanged redraws every
        // row.
        growthTrackLanguageAdapter.getMyResults().clear();
        growthTrackLanguageAdapter.getMyResults().addAll(datas);
        growthTrackLanguageAdapter.notifyDataSetChanged();
    }
}
