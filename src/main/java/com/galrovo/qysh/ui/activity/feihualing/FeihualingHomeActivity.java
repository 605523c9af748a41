/*
 * Runs the home screen of the game: a stats header filled from a presenter and a paged list of
 * past match records below it. initView reads the optional activity id from the intent, sets up
 * the refresh layout and adapter, then requests the home data and page 1 of records. The presenter
 * answers through the view callbacks further down. allData holds every page fetched since the last
 * reset and is copied whole into the adapter after each page; page and allData are reset together
 * on refresh and when a match finishes. Entering a ranked match goes through a dialog whose choice
 * is gated by the activity id, VIP expiry and the remaining count in flyingFlowersHomeData.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.FeihualingRankListAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.FlyingFlowersHomeDataBean;
import com.galrovo.qysh.bean.FlyingFlowersHomeRecordListBean;
import com.galrovo.qysh.dialog.FeihualingRankDialog;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingHomeView;
import com.galrovo.qysh.ui.presenter.feihualing.FeihualingHomePresenter;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FeihualingHomeActivity extends BaseHeaderActivity<FeihualingHomePresenter> implements IFeihualingHomeView, OnRefreshListener, OnLoadMoreListener, HeaderView.OnHeaderClickListener {
    /**
     * Intent extra key for the activity id; startActivity writes it and initView reads it back.
     */
    public static final String FEIHUALING_FIGHT_ACTIVITY_ID = "FEIHUALING_FIGHT_ACTIVITY_ID";
    /**
     * Assigned in initData; every request in this class goes through this field, so it must be set
     * before initView or any listener runs.
     */
    public FeihualingHomePresenter presenter;
    public FeihualingRankListAdapter feihualingRankListAdapter;
    /**
     * Record page to request next; starts at 1, is raised by onLoadMore and is set back to 1
     * whenever allData is cleared.
     */
    public int page = 1;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.average_number_words_tv)
    public TextView averageNumberWordsTv;
    @BindView(R.id.win_rate_tv)
    public TextView winRateTv;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.total_number_tv)
    public TextView totalNumberTv;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.training_content_tv)
    public TextView trainingContentTv;
    @BindView(R.id.training_layout)
    public LinearLayout trainingLayout;
    @BindView(R.id.level_content_tv)
    public TextView levelContentTv;
    @BindView(R.id.level_layout)
    public LinearLayout levelLayout;
    @BindView(R.id.rank_content_tv)
    public TextView rankContentTv;
    @BindView(R.id.rank_layout)
    public LinearLayout rankLayout;
    @BindView(R.id.medal_iv)
    public ImageView medalIv;
    @BindView(R.id.ranking_list_iv)
    public ImageView rankingListIv;
    @BindView(R.id.season_name_tv)
    public TextView seasonNameTv;
    @BindView(R.id.medal_tv)
    public TextView medalTv;
    @BindView(R.id.no_data_tv)
    public TextView noDataTv;
    /**
     * Latest home data delivered by the presenter, null until showFlyingFlowersHomeData first
     * runs; the count checks for ranked entry read balanceCount from it.
     */
    public FlyingFlowersHomeDataBean flyingFlowersHomeData;
    /**
     * Activity id from the launching intent; when non-empty, ranked entry skips the VIP and count
     * checks and passes this id on to the rank screens.
     */
    public String activityId;
    /**
     * Records from every page loaded since the last reset; showHomeRecordList appends to it and
     * then mirrors it into the adapter.
     */
    public List<FlyingFlowersHomeRecordListBean> allData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feihualing_home;
    }

    @Override
    public void initData() {
        presenter = new FeihualingHomePresenter(this, this);
        presenter.init();
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        // Reopens the ranked dialog: position 0 opens friend mode and 1 opens random matching.
        // With an activity id the id is forwarded; otherwise a positive balanceCount is required,
        // and the VIP check done in onViewClicked is not applied here.
        if (message.equals("REQUEST_GAME_BATTLE_AGAIN")) {
            //对战组排 确定的dialog
            FeihualingRankDialog feihualingRankDialog = new FeihualingRankDialog(this, getWindowManager());
            feihualingRankDialog . show ();
            feihualingRankDialog.onClickListener(new FeihualingRankDialog.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (!TextUtils.isEmpty(activityId)) {
                        if (position == 0) {
                            RankFriendsActivity.startActivity(FeihualingHomeActivity.this, activityId);
                        } else if (position == 1) {
                            RankRandomMatchingActivity.startActivity(FeihualingHomeActivity.this, activityId);
                        }
                    } else if (flyingFlowersHomeData.getBalanceCount() > 0) {
                        if (position == 0) {
                            navigateTo(RankFriendsActivity.class);
                        } else if (position == 1) {
                            navigateTo(RankRandomMatchingActivity.class);
                        }
                    } else {
                        new TipDialog(FeihualingHomeActivity.this,
                                getWindowManager()).showSingle("温馨提示", "今日排位次数已耗尽，请明日尝试", "确定");
                    }
                }
            });

        }else if (message.equals("REQUEST_GAME_BATTLE_OVER")) {
            //完成对战
            presenter.getFlyingFlowersHomeData();
            // After a finished match, both sections reload, and allData is emptied first so page 1
            // is not appended after the old rows.
            page = 1;
            allData.clear();
            presenter.getFlyingFlowersRecordList(page);
        }
    }

    @Override
    public void initView() {
        activityId = getIntent().getStringExtra(FEIHUALING_FIGHT_ACTIVITY_ID);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Auto load-more is switched on, but load-more itself stays off until showHomeRecordList
        // counts at least 10 rows, and pull-to-refresh starts disabled.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // canScrollVertically returning false stops the list from scrolling on its own, leaving
        // vertical scrolling to the layout around it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        feihualingRankListAdapter =
                new FeihualingRankListAdapter(this, new ArrayList<>());

        mRecyclerView.setAdapter(feihualingRankListAdapter);
        // Tapping a row asks the presenter for that room's battle result; the room id is turned
        // into a String by concatenation.
        feihualingRankListAdapter.setOnItemClick
                (new FeihualingRankListAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, FlyingFlowersHomeRecordListBean flyingFlowersHomeRecordListBean, int position) {
                        presenter.getBattleResult(flyingFlowersHomeRecordListBean.getRoomId() + "", 1);
                    }
                });
        // First load: home stats plus page 1 of records, with the same reset of page and allData
        // used on refresh.
        presenter.getFlyingFlowersHomeData();
        page = 1;
        allData.clear();
        presenter.getFlyingFlowersRecordList(page);
    }

    /**
     * 页面标题设置
     */
    @Override
    public HeaderView createHeaderView() {
        // Title and right label are drawn in white; the right label opens the rules through
        // onRightTextClicked.
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setRightLabelColor(R.color.color_white);
        headerView.setTitleLabelText(getResources().getString(R.string.feihualing_title));
        headerView.setRightLabelText(getResources().getString(R.string.rule_description));
        return headerView;
    }


    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {
        // The rules come from the presenter rather than a local resource.
        presenter.getGameRule();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request, so the presenter fetches the next page and its rows
        // are appended to allData.
        page++;
        presenter.getFlyingFlowersRecordList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same reset as after a finished match: home data plus page 1 of records, with allData
        // cleared.
        presenter.getFlyingFlowersHomeData();
        page = 1;
        allData.clear();
        presenter.getFlyingFlowersRecordList(page);
    }

    /**
     * Launches this screen with an activity id; a null or empty id leaves the normal season mode
     * in effect.
     */
    public static void startActivity(Context context, String activityId) {
        Intent intent = new Intent(context, FeihualingHomeActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }


    @OnClick({R.id.training_layout, R.id.level_layout, R.id.rank_layout, R.id.medal_iv, R.id.ranking_list_iv, R.id.info_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.training_layout:
                navigateTo(FeihualingTrainActivity.class);
                break;
            case R.id.level_layout:
                navigateTo(FeihualingLevelsHomeActivity.class);
                break;
            case R.id.rank_layout:
                // Without an activity id, the checks below need the home data, so the tap is
                // ignored until it has arrived.
                if (TextUtils.isEmpty(activityId) && flyingFlowersHomeData == null) {
                    return;
                }
                // A false isSeasonResult ends ranked entry with a toast; an activity id skips this
                // check.
                if (TextUtils.isEmpty(activityId) && !flyingFlowersHomeData.isSeasonResult()) {
                    showToast("赛季已结束");
                    return;
                }
                FeihualingRankDialog feihualingRankDialog = new FeihualingRankDialog(this, getWindowManager());
                feihualingRankDialog . show ();
                feihualingRankDialog.onClickListener(new FeihualingRankDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (!TextUtils.isEmpty(activityId)) {
                            if (position == 0) {
                                RankFriendsActivity.startActivity(FeihualingHomeActivity.this, activityId);
                            } else if (position == 1) {
                                RankRandomMatchingActivity.startActivity(FeihualingHomeActivity.this, activityId);
                            }
                        } else {
                            //判断vip是否过期
                            if (!TextUtils.isEmpty(UserManager.getIns().getUser().getVipExprieTime())) {
                                boolean compare = TimeUtil.compareNowTime(TimeUtil.getDateToString2(Long.valueOf(UserManager.getIns().getUser().getVipExprieTime())));
                                if (compare) {
                                    if (position == 0) {
                                        navigateTo(RankFriendsActivity.class);
                                    } else if (position == 1) {
                                        navigateTo(RankRandomMatchingActivity.class);
                                    }
                                } else {
                                    judgeCount(position);
                                }
                            } else {
                                //判断非vip用户剩余挑战次数
                                judgeCount(position);
                            }
                        }
                    }
                });
                break;
            case R.id.medal_iv:
                // The medal image and the info layout both open the career overview for the
                // current user's id.
                CareerOverviewActivity.startThis(this, UserManager.getIns().getUser().getId());
                break;
            case R.id.ranking_list_iv:
                navigateTo(RankingListActivity.class);
                break;
            case R.id.info_layout:
                CareerOverviewActivity.startThis(this, UserManager.getIns().getUser().getId());
                break;
            default:
        }
    }

    /**
     * Opens friend mode (position 0) or random matching (position 1) only while balanceCount is
     * above zero, otherwise shows a tip dialog; it needs flyingFlowersHomeData to be non-null.
     */
    private void judgeCount(int position) {
        if (flyingFlowersHomeData.getBalanceCount() > 0) {
            if (position == 0) {
                navigateTo(RankFriendsActivity.class);
            } else if (position == 1) {
                navigateTo(RankRandomMatchingActivity.class);
            }
        } else {
            new TipDialog(FeihualingHomeActivity.this,
                    getWindowManager()).showSingle("温馨提示", "今日游戏次数已达上限", "确定");
        }
    }


    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        // Clears any no-more-data state left by showNoMoreData so load-more works again after a
        // refresh.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showEmptyView() {
        // Only showHomeRecordList hides this view again, and only when it gets a non-empty list.
        noDataTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showFlyingFlowersHomeData(FlyingFlowersHomeDataBean flyingFlowersHomeData) {
        this.flyingFlowersHomeData = flyingFlowersHomeData;
        trainingContentTv.setText(getString(R.string.feihualing_home_training_content, flyingFlowersHomeData.getWordCount()));
        levelContentTv.setText(getString(R.string.feihualing_home_level_content, flyingFlowersHomeData.getLevel()));
        //判断vip是否过期
        if (!TextUtils.isEmpty(UserManager.getIns().getUser().getVipExprieTime())) {
            boolean compare = TimeUtil.compareNowTime(TimeUtil.getDateToString2(Long.valueOf(UserManager.getIns().getUser().getVipExprieTime())));
            if (compare) {
                rankContentTv.setVisibility(View.GONE);
            } else {
                rankContentTv.setVisibility(View.VISIBLE);
                int battleCount = flyingFlowersHomeData.getBalanceCount();
                rankContentTv.setText(getString(R.string.feihualing_home_rank_content, battleCount, flyingFlowersHomeData.getBattleCount()));
            }
        } else {
            //显示非vip的次数
            rankContentTv.setVisibility(View.VISIBLE);
            rankContentTv.setText(getString(R.string.feihualing_home_rank_content, flyingFlowersHomeData.getBalanceCount(), flyingFlowersHomeData.getBattleCount()
            ));
        }
        seasonNameTv.setText(flyingFlowersHomeData.getSeasonName());
        LoadImageUtils.loadCenterCropImage(this, flyingFlowersHomeData.getTitleImage(), medalIv);
        medalTv.setText(flyingFlowersHomeData.getTitleName());
        // The rate is a fraction shown as a percentage with one decimal and US formatting, so
        // 0.4567 becomes "45.7%".
        winRateTv.setText(String.format(Locale.US, "%.1f", flyingFlowersHomeData.getWiningRate() * 100.0) + "%");
        // Concatenating with an empty string gives setText a CharSequence, so a number is never
        // read as a string resource id.
        averageNumberWordsTv.setText(flyingFlowersHomeData.getAverageCount() + "");
        totalNumberTv.setText(flyingFlowersHomeData.getSeasonCount() + "");
    }

    @Override
    public void showHomeRecordList(List<FlyingFlowersHomeRecordListBean> list) {
        // An empty page leaves the current visibility of the empty view as it was.
        if (list.size() > 0) {
            noDataTv.setVisibility(View.GONE);
        }
        allData.addAll(list);
        // The test uses the accumulated total, not the page size: 7 rows on page 1 turns load-more
        // off, while 10 or more turns it on.
        if (allData.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter's list is replaced with the full allData each time, then the whole list is
        // redrawn.
        feihualingRankListAdapter.getMyResults().clear();
        feihualingRankListAdapter.getMyResults().addAll(allData);
        feihualingRankListAdapter.notifyDataSetChanged();
    }
}
