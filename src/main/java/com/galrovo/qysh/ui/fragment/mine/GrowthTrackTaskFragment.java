/*
 * Shows task-completion statistics for the grade and volume chosen in the host activity. The
 * presenter loads the data on first view, on pull-to-refresh and on a "SELECT_NEW_GRADE" event. It
 * answers through showGrowthTrackTaskData, which fills the rate, total, overdue, unfinished and
 * date fields and replaces the rows of a two-column grid. gradeId and volumeNum are shared state
 * that every reload reads.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.GrowthTrackTaskDetailAdapter;
import com.galrovo.qysh.base.BaseFragment;
import com.galrovo.qysh.bean.GradeListBean;
import com.galrovo.qysh.bean.GrowthTrackTaskBean;
import com.galrovo.qysh.ui.activity.mine.GrowthTrackActivity;
import com.galrovo.qysh.ui.iView.mine.IGrowthTrackTaskView;
import com.galrovo.qysh.ui.presenter.mine.GrowthTrackTaskPresenter;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class GrowthTrackTaskFragment extends BaseFragment<GrowthTrackTaskPresenter> implements IGrowthTrackTaskView, OnRefreshListener {

    public GrowthTrackTaskPresenter presenter;

    /**
     * Same key strings as in GrowthTrackLanguageCompetenceFragment; newInstance writes them and
     * initView reads them.
     */
    public static final String GROWTH_TRACK_DATA_GRADE_ID = "GROWTH_TRACK_DATA_GRADE_ID";
    public static final String GROWTH_TRACK_DATA_VOLUME_NUM = "GROWTH_TRACK_DATA_VOLUME_NUM";

    @BindView(R.id.completion_rate_tv)
    public SingleLineZoomTextView completionRateTv;

    @BindView(R.id.total_tv)
    public TextView totalTv;

    @BindView(R.id.overdue_tv)
    public SingleLineZoomTextView overdueTv;

    @BindView(R.id.unfinished_tv)
    public SingleLineZoomTextView unfinishedTv;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.date_tv)
    public TextView dateTv;

    /**
     * Current grade and volume used by every presenter.growTask call; they are replaced from the
     * host activity in initView and later by grade events or setGradeData.
     */
    public String gradeId;
    public int volumeNum;

    public GrowthTrackTaskDetailAdapter growthTrackTaskDetailAdapter;

    public static GrowthTrackTaskFragment newInstance(String gradeId, int volumeNum) {
        Bundle args = new Bundle();
        GrowthTrackTaskFragment fragment = new GrowthTrackTaskFragment();
        args.putString(GROWTH_TRACK_DATA_GRADE_ID, gradeId);
        args.putInt(GROWTH_TRACK_DATA_VOLUME_NUM, volumeNum);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Takes the GradeListBean sent under "EVENT_DATA_CHANGE_GRADE", stores its grade id as a
     * String, so 3 becomes "3", and its volume, then reloads at once.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()){
            case "SELECT_NEW_GRADE":
                GradeListBean gradeListBean = (GradeListBean) event.get("EVENT_DATA_CHANGE_GRADE");
                gradeId = gradeListBean.getGradeId()+"";
                volumeNum = gradeListBean.getVolumeNum();
                presenter.growTask(gradeId,volumeNum);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growth_track_task;
    }

    @Override
    public void initData() {
        // initView uses presenter.growTask, so the presenter must be created here before initView
        // runs.
        presenter = new GrowthTrackTaskPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // These argument values are overwritten a few lines below by the host activity's values.
        Bundle arguments = getArguments();
        if (arguments != null) {
            gradeId = arguments.getString(GROWTH_TRACK_DATA_GRADE_ID);
            volumeNum = arguments.getInt(GROWTH_TRACK_DATA_VOLUME_NUM, 0);
        }
        // Pull-to-refresh is live, while load-more stays disabled, so the load-more listener and
        // auto-load setting do nothing for now.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        // The host must be GrowthTrackActivity, or this cast throws ClassCastException.
        gradeId = ((GrowthTrackActivity)getActivity()).getGradeId();
        volumeNum = ((GrowthTrackActivity)getActivity()).getVolumeNum();

        // Two columns with the grid's own vertical scrolling turned off, so drags go to the
        // enclosing refresh layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //实现分隔线
        GridDividerItemDecoration dividerItemDecoration = new GridDividerItemDecoration(1,
                getActivity().getResources().getColor(R.color.color_E3E7EB));
        // The divider color is read from resources through the activity, so the fragment must be
        // attached at this point.
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        growthTrackTaskDetailAdapter = new GrowthTrackTaskDetailAdapter(getContext(), new ArrayList<>());

        mRecyclerView.setAdapter(growthTrackTaskDetailAdapter);

        presenter.growTask(gradeId,volumeNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.growTask(gradeId,volumeNum);
    }

    /**
     * Stores the grade without reloading; the new values take effect on the next refresh.
     */
    public void setGradeData(String gradeId,int volumeNum){
        this.gradeId = gradeId;
        this.volumeNum = volumeNum;
    }

    @Override
    public void showGrowthTrackTaskData(GrowthTrackTaskBean growthTrackTaskBean) {
        // Stopping the refresh spinner first ends the pull gesture however the rest of the update
        // goes.
        refreshLayout.finishRefresh();
        // The rate is shown with a percent sign appended, so a finish rate of 75 reads "75%".
        completionRateTv.setText(growthTrackTaskBean.getFinishRate() + "%");
        totalTv.setText(growthTrackTaskBean.getTaskNum() + "");
        overdueTv.setText(growthTrackTaskBean.getOverdueNum() + "");
        unfinishedTv.setText(growthTrackTaskBean.getUnFinishNum() + "");
        dateTv.setText(growthTrackTaskBean.getDate());
        // A null task list leaves the grid showing its previous rows while the counters above
        // update.
        if (growthTrackTaskBean.getTaskList() != null) {
            // The adapter's backing list is cleared and refilled in place, then
            // notifyDataSetChanged redraws all rows.
            growthTrackTaskDetailAdapter.getMyResults().clear();
            growthTrackTaskDetailAdapter.getMyResults().addAll(growthTrackTaskBean.getTaskList());
            growthTrackTaskDetailAdapter.notifyDataSetChanged();
        }
    }
}
