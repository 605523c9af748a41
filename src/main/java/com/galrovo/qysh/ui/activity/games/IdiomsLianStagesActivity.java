/*
 * Shows a paged four-column grid of idiom stages for the idiom elimination game and opens a stage
 * when the player has plays left. Each load runs in two steps: gameLevelNumber fetches the energy
 * counts first, then showGameLevelNumber requests the stage list, from the general list or from an
 * activity's levels depending on activityId. Paging state lives in current and pageAdvanced:
 * current is raised before a next-page request, and onNetError lowers it again. showGameLevelList
 * appends each page to mData and reports whether more records remain.
 */
package com.galrovo.qysh.ui.activity.games;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.IdiomsLianStagesAdapter;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.iView.games.IIdiomsLianStagesView;
import com.galrovo.qysh.ui.presenter.games.IdiomsLianStagesPresenter;
import com.galrovo.qysh.utils.AppJumpUtils;
import com.galrovo.qysh.utils.JEventUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.StatusBarUtil;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.GridSpaceItemDecoration;
import com.galrovo.qysh.widget.StrokeWithTextView;
import com.galrovo.qysh.widget.recyclerviewpager.PageScrollingHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 成语消消乐关卡选择
 */
public class IdiomsLianStagesActivity extends BaseActivity<IdiomsLianStagesPresenter> implements IIdiomsLianStagesView, IdiomsLianStagesAdapter.onItemClickListener {

    /**
     * Intent extra key for the activity id. When it is absent, the screen uses the general stage
     * list and the native ranking screen.
     */
    public static final String FEIHUALING_FIGHT_ACTIVITY_ID = "FEIHUALING_FIGHT_ACTIVITY_ID";// id

    /**
     * All stage records loaded so far, across pages. The adapter holds this same list, so changes
     * only need notifyDataSetChanged.
     */
    public List<TermsIdiomsStagesBean.RecordsDTO> mData = new ArrayList<>();
    public IdiomsLianStagesAdapter mAdapter;

    /**
     * Latest page response; its total is compared with mData.size() to decide whether another page
     * exists.
     */
    public TermsIdiomsStagesBean mDataBean = new TermsIdiomsStagesBean();
    public PageScrollingHelper scrollHelper = new PageScrollingHelper();

    public IdiomsLianStagesPresenter presenter;
    /**
     * Game type passed unchanged to every presenter request.
     */
    public int type = 1;
    /**
     * Page size for list requests; on a refresh it is replaced by the number of records already
     * loaded.
     */
    public static final int SIZE = 40;
    public int current = 1;// 页数
    public String activityId;// 活动id
    private boolean pageAdvanced;// current advanced for a page not yet loaded

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.energy_layout)
    public ConstraintLayout energyLayout;// 体力框
    @BindView(R.id.energy_tv)
    public StrokeWithTextView energyTv;// 体力

    public GameEnergyBean gameEnergyBean = new GameEnergyBean();

    /**
     * A null or empty id leaves activityId empty, which TextUtils.isEmpty treats as no activity.
     */
    public static void startThis(Context context, String id) {
        Intent intent = new Intent(context, IdiomsLianStagesActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_ACTIVITY_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter = new IdiomsLianStagesPresenter(this, this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idioms_lian_stages;
    }

    @Override
    public void initView() {
        activityId = getIntent().getStringExtra(FEIHUALING_FIGHT_ACTIVITY_ID);

        int mStatus = StatusBarUtil.StatusBarLightMode(IdiomsLianStagesActivity.this);
        StatusBarUtil.StatusBarLightMode(IdiomsLianStagesActivity.this, mStatus, false);

        // The adapter and mData must exist before autoRefresh below, because the first response
        // fills mData and notifies this adapter.
        mAdapter = new IdiomsLianStagesAdapter(this, mData);
        mRecyclerView.setPadding(DensityUtil.dp2px(30), 0, DensityUtil.dp2px(30), 0);
        mRecyclerView.setLayoutManager(new GridLayoutManager(IdiomsLianStagesActivity.this, 4));
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(4, DensityUtil.dp2px(9), DensityUtil.dp2px(20)));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

        // Starts the first load through onRefresh, which resets paging and fetches energy before
        // the stage list.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.return_layout, R.id.ranking_layout, R.id.rule_iv, R.id.energy_layout})
    public void onViewClicked(View view) {
        // Returns early when AntiShake.check reports that this click on the view id should be
        // skipped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.return_layout:
                finish();
                break;
            case R.id.ranking_layout:// 排行榜
                // With an activity id the ranking opens as a web page for that activity; otherwise
                // the native idiom ranking screen opens.
                if (!TextUtils.isEmpty(activityId)){
                    WebActivity.startWebActivity(IdiomsLianStagesActivity.this,"https://rank.example/h5-student/#/otherRankList?isApp=true&type=6&id="+activityId);
                    return;
                }
                TermsIdiomsRankActivity.startIdiomsRank(IdiomsLianStagesActivity.this);
                break;
            case R.id.rule_iv:// 规则
                GameRulesActivity.startIdiomsLianRules(IdiomsLianStagesActivity.this);
                break;
            case R.id.energy_layout:
                TipDialog dialog = new TipDialog(this, getWindowManager());
                dialog.show("温馨提示", "开通会员即可获得权限", "取消", "确认");
                dialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Position 1 is the second button, the confirm label passed to show.
                        if (position == 1) {
                            AppJumpUtils.jumpToParentVipCenter(IdiomsLianStagesActivity.this);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Clearing here and resetting to page 1 means the next showGameLevelNumber requests page 1
        // with SIZE records, because isRefresh is false.
        mData.clear();
        current = 1;
        pageAdvanced = false;
        presenter.gameLevelNumber(type,false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Example: with 40 loaded and a total of 95, current goes from 1 to 2. The energy fetch
        // then leads to a page-2 request of 40 records.
        if (mData.size() < mDataBean.getTotal()) {
            current++;
            pageAdvanced = true;
            presenter.gameLevelNumber(type,false);
        } else {
            // Nothing is left to load, so loading stops with no more data reported.
            finishRefreshLoad(true, false);
        }
    }

    @Override
    public void onItemClicked(TermsIdiomsStagesBean.RecordsDTO dto, int position) {
        // An "∞" surplus maps to -1 for unlimited. Any other value must be a decimal integer
        // string for Integer.parseInt.
        int num = -1;// 可进行次数 - 负数代表无限
        if (gameEnergyBean.getSurplusNum().equals("∞")) {
            num = -1;
        } else {
            num = Integer.parseInt(gameEnergyBean.getSurplusNum());
        }

        // Entry is allowed when the total is unlimited or at least one play remains.
        if (gameEnergyBean.getAllNum().equals("∞") || gameEnergyBean.getAllNum().equals("∞") || num > 0) {
            // A status of 2 blocks entry with the not-passed message.
            if (dto.getStatus().equals(2)){
                showToast(getString(R.string.game_not_pass));
            }else{
                // Caches only the latest page's records for the game screen. The stage number is
                // position+1, and the current page is passed along.
                MyApplication.getInstance().setIdiomsRecord(mDataBean.getRecords());
                IdiomsLianActivity.startThis(IdiomsLianStagesActivity.this,dto.getId(),position+1,mDataBean.getTotal(),dto.getTime(),null,current,activityId);
            }
        } else {
            showToast(getString(R.string.game_no_energy_text));
            // The membership prompt appears only outside an activity.
            if (TextUtils.isEmpty(activityId)) {
                TipDialog dialog = new TipDialog(this, getWindowManager());
                dialog.show("温馨提示", "开通会员即可获得权限", "取消", "确认");
                dialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (position == 1) {
                            AppJumpUtils.jumpToParentVipCenter(IdiomsLianStagesActivity.this);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onNetError(String msg) {
        // Undoes the page increment from onLoadMore or onRxMessage, so a retry asks for the same
        // page again.
        if (pageAdvanced) {
            current--;
            pageAdvanced = false;
        }
        finishRefreshLoad(false, false);
    }

    @Override
    public void onRxMessage(String event) {
        super.onRxMessage(event);
        switch (event) {
            case "REQUEST_GAME_IDIOMS_NEXT_STAGES":// 加载下一页关卡
                // Does nothing once every record is loaded. Unlike onLoadMore, it requests the
                // list directly without refreshing energy first.
                if (mDataBean.getTotal() <= mData.size()) {
                    return;
                }
                current++;
                pageAdvanced = true;
                if (TextUtils.isEmpty(activityId)) {
                    presenter.gameLevelList(SIZE, current, type, false);
                } else {
                    presenter.getActivityLevel(SIZE, current, activityId, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            case "GAME_STAGE_IDIOMS_COMPLETE":// 成语消消乐
            case "GAME_STAGE_IDIOMS_REFRESH":
                // Passes isRefresh true, so after the energy update the whole loaded range is
                // reloaded, not a new page appended.
                presenter.gameLevelNumber(type,true);
                break;
            default:
                break;
        }
    }

    @Override
    public void showGameLevelList(TermsIdiomsStagesBean termsIdiomsStagesBean, boolean isRefresh) {
        // The pending page arrived, so a later network error must not lower current.
        pageAdvanced = false;
        // A refresh reply covers every loaded record from page 1, so the old contents are replaced
        // rather than appended to.
        if (isRefresh){
            mData.clear();
        }
        mDataBean = termsIdiomsStagesBean;
        mData.addAll(mDataBean.getRecords());
        mAdapter.notifyDataSetChanged();
        // The second argument is true while fewer records are held than the server total.
        finishRefreshLoad(true, mData.size() < mDataBean.getTotal());

        JEventUtils.onCountEvent(this,"成语消消乐");
        JEventUtils.onBrowseEvent(this,"id","成语消消乐","成语消消乐",1);
    }

    /**
     *
     * @param gameEnergyBean 体力
     */
    @Override
    public void showGameLevelNumber(GameEnergyBean gameEnergyBean,boolean isRefresh) {
        // Kept so onItemClicked can check the remaining plays against the latest counts.
        this.gameEnergyBean = gameEnergyBean;

        //体力
        if (!gameEnergyBean.getAllNum().equals("∞")) {
            energyLayout.setVisibility(View.VISIBLE);
        } else {
            energyLayout.setVisibility(View.INVISIBLE);
        }

        // The text is updated only while the counter is shown, that is, while the total is finite.
        if (energyLayout.getVisibility() == View.VISIBLE) {
            energyTv.setText(getString(R.string.num_of_total_text, gameEnergyBean.getSurplusNum(), gameEnergyBean.getAllNum()));
        }

        if (TextUtils.isEmpty(activityId)){
            // On a refresh, one request for page 1 sized to mData.size() brings back every loaded
            // stage. Example: 80 loaded gives size 80 on page 1. Otherwise the request is for page
            // current with SIZE records.
            presenter.gameLevelList(isRefresh?mData.size():SIZE, isRefresh?1:current,type,isRefresh);
            return;
        }
        presenter.getActivityLevel(isRefresh?mData.size():SIZE, isRefresh?1:current,activityId,isRefresh);
    }
}
