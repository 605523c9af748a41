/*
 * Shows the levels of one activity as a four-column grid, using the activity id passed as an
 * Intent extra. initData creates the presenter, and initView builds the grid and requests the
 * level data. The presenter's reply arrives in showActivityLevelsList, which fills the adapter
 * with one entry per level and passes on the pass count. A click on any level asks the presenter
 * for that activity's level question. An RxBus-style message named SUBMIT_EXERCISES_TASK reloads
 * the levels. Two image buttons open web pages for rankings and winners, each with the activity id
 * in the URL.
 */
package com.galrovo.qysh.ui.activity.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.ActivityLevelsAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.ActivityLevelsListBean;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.iView.activities.IActivityLevelsView;
import com.galrovo.qysh.ui.presenter.activities.ActivityLevelsPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.GridDividerItemDecoration;
import com.galrovo.qysh.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class ActivityLevelsActivity extends BaseHeaderActivity<ActivityLevelsPresenter> implements IActivityLevelsView {

    public static final String ACTIVITY_ID = "ACTIVITY_ID";

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;
    @BindView(R.id.ranking_iv)
    public ImageView rankingIv;
    @BindView(R.id.bottom_iv)
    public ImageView bottomIv;
    @BindView(R.id.winners_list_iv)
    public ImageView winnersListIv;


    public ActivityLevelsAdapter activityLevelsAdapter;
    public ActivityLevelsPresenter presenter;
    public String activityId;


    public static void startActivity(Context context, String activityId) {
        Intent intent = new Intent(context, ActivityLevelsActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_levels;
    }

    /**
     * Sets a fixed title and white title text on the shared header view, then returns it for the
     * base class to use.
     */
    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleLabelText("活动关卡");
        headerView.setTitleTextColor(R.color.color_white);
        return headerView;
    }

    @Override
    public void initView() {
        activityId = getIntent().getStringExtra(ACTIVITY_ID);
        // Four columns per row. The divider width is 20dp converted to pixels for this device, and
        // its color is transparent, so it only adds spacing between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        GridDividerItemDecoration decoration = new GridDividerItemDecoration(CommonUtils.dip2px(this, 20f),
                getResources().getColor(R.color.transparent));
        mRecyclerView.addItemDecoration(decoration);

        activityLevelsAdapter = new ActivityLevelsAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(activityLevelsAdapter);
        // The listener ignores the clicked position and pass type: every cell calls
        // getLevelQuestion with the same activity id.
        activityLevelsAdapter.setOnItemClick(new ActivityLevelsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, String clickString, int position, int passType) {
                getPresenter(ActivityLevelsActivity.this).getLevelQuestion(ActivityLevelsActivity.this, getActivityId(ActivityLevelsActivity.this));
            }
        });
        // Relies on initData having created the presenter before this point; otherwise this call
        // throws a NullPointerException.
        presenter.getActivityQuestionLevel(activityId);
    }

    @Override
    public void initData() {
        presenter = new ActivityLevelsPresenter(this, this);
        presenter.init();
    }

    /**
     * The adapter receives only a count, in the form of a list of getTotal() empty strings, plus
     * the pass count. Example: a total of 12 and a pass count of 5 give 12 grid cells and
     * setPassCount(5). A total of 0 leaves the grid empty.
     */
    @Override
    public void showActivityLevelsList(ActivityLevelsListBean activityLevelsListBean) {
        List<String> levels = new ArrayList<>();
        for (int i = 0; i < activityLevelsListBean.getTotal(); i++) {
            levels.add("");
        }
        activityLevelsAdapter.setPassCount(activityLevelsListBean.getPassCount());
        activityLevelsAdapter.getMyResults().clear();
        activityLevelsAdapter.getMyResults().addAll(levels);
        activityLevelsAdapter.notifyDataSetChanged();
    }

    /**
     * Static accessors that let the anonymous click listener reach the presenter and activity id
     * of the enclosing activity.
     */
    public static ActivityLevelsPresenter getPresenter(ActivityLevelsActivity module) {
        return module.presenter;
    }

    public static String getActivityId(ActivityLevelsActivity module) {
        return module.activityId;
    }

    /**
     * Reloads the level data after the SUBMIT_EXERCISES_TASK event, so pass progress shown in the
     * grid can change after exercises are submitted. Other events are left to the base class.
     */
    @Override
    public void onRxMessage(String event) {
        super.onRxMessage(event);
        if (event.equals("SUBMIT_EXERCISES_TASK")) {
            presenter.getActivityQuestionLevel(activityId);
        }

    }

    /**
     * Both buttons open a web page whose query string ends with the current activityId. If the
     * extra was missing, the URL ends with the text null.
     */
    @OnClick({R.id.ranking_iv, R.id.winners_list_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ranking_iv:
                WebActivity.startWebActivity(ActivityLevelsActivity.this, "https://h5.example/h5-student/#/otherRankList?isApp=true&type=3&id=" + activityId);
                break;
            case R.id.winners_list_iv:
                WebActivity.startWebActivity(ActivityLevelsActivity.this, "https://h5.example/h5-student/#/otherWinnerList?isApp=true&id=" + activityId);
                break;
            default:
                break;
        }
    }
}
