/*
 * Shows the stage-selection list for the word matching game, fetching pages of stages through the
 * presenter and tagging each record with an item layout before the adapter redraws. Pages come
 * from the regular level list, or from the activity level list when an activity id arrived in the
 * intent. A further page is requested when a touch finds the list unable to scroll in direction
 * -1, or when a next-stage message arrives; after a stage is completed, every loaded stage is
 * fetched again from page one. Responses return through showGameLevelList and showGameLevelNumber,
 * which share mData, mDataBean, current and isLoading with the request paths. The remaining-plays
 * count decides whether tapping a stage opens it or shows a prompt.
 */
package com.galrovo.qysh.ui.activity.games;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.TermsBangStagesAdapter;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.iView.games.ITermsBangStagesView;
import com.galrovo.qysh.ui.presenter.games.TermsBangStagesPresenter;
import com.galrovo.qysh.utils.AppJumpUtils;
import com.galrovo.qysh.utils.JEventUtils;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.clickCheck.AntiShake;
import com.galrovo.qysh.widget.StrokeWithTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 词语对对碰  选择关卡页面
 */
public class TermsBangStagesActivity extends BaseActivity<TermsBangStagesPresenter> implements ITermsBangStagesView, TermsBangStagesAdapter.OnItemClickListener {

    /**
     * Intent extra key under which startThis stores the activity id that initView reads back.
     */
    public static final String FEIHUALING_FIGHT_ACTIVITY_ID = "FEIHUALING_FIGHT_ACTIVITY_ID";
    /**
     * Page size for every page request; the completion refresh passes the loaded count instead.
     */
    public static final int SIZE = 1000;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.energy_layout)
    public ConstraintLayout energyLayout;
    @BindView(R.id.energy_tv)
    public StrokeWithTextView energyTv;

    public TermsBangStagesPresenter presenter;
    public TermsBangStagesAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * it draws.
     */
    public List<TermsIdiomsStagesBean.RecordsDTO> mData = new ArrayList<>();
    /**
     * Latest response; its total is compared with mData's size to decide whether more pages
     * remain.
     */
    public TermsIdiomsStagesBean mDataBean = new TermsIdiomsStagesBean();
    /**
     * Page number of the last request, starting at 1 and incremented before each further page is
     * asked for.
     */
    public int current = 1;
    /**
     * Passed to the level list and play-count requests; no shown code changes it from 0.
     */
    public int type = 0;
    /**
     * Layout given to the previous record in the assigning loop; the presenter picks each
     * following layout from it.
     */
    public int preLayout;
    public int currentLayout;
    /**
     * Keeps the touch listener from asking for another page while one is pending.
     */
    public boolean isLoading = false;
    /**
     * Set by the completion refresh so its response replaces the list instead of appending to it.
     */
    private boolean clearOnReload = false;
    /**
     * Remaining plays: -1 means unlimited, 0 blocks starting a stage, and any other value is the
     * parsed server count.
     */
    public int gameEnergy = 0;
    public String activityId;      //如果当前类是活动入口进来 则有活动id 否则无


    /**
     * A null or empty id makes the screen use the regular level list and the native rank screen.
     */
    public static void startThis(Context context, String id) {
        Intent intent = new Intent(context, TermsBangStagesActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_ACTIVITY_ID, id);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        activityId = getIntent().getStringExtra(FEIHUALING_FIGHT_ACTIVITY_ID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout draws position 0 at the bottom, so the stages stack upward.
        linearLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new TermsBangStagesAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //滑动到顶部时加载下一页
        mRecyclerView.setOnTouchListener((v, event) -> {
            // The listener always returns false, so the touch still reaches the RecyclerView's own
            // scrolling.
            if (!presenter.canScrollVertically(mRecyclerView, -1)) {
                // For example, with a total of 30 and 30 records loaded, no request is made.
                if (mData.size() >= mDataBean.getTotal()) {//数据全部加载完毕
                    return false;
                }
                if (!isLoading) {
                    isLoading = true;
                    current++;
                    if (TextUtils.isEmpty(activityId)) {
                        presenter.gameLevelList(SIZE, current, type);
                    } else {
                        presenter.getActivityLevel(SIZE, current, activityId);
                    }
                    // The play count is refreshed together with each page fetched by touch.
                    presenter.gameLevelNumber(type);
                }
            }
            return false;
        });
        // First load, page 1, chosen by the same activity-id rule as later pages.
        if (TextUtils.isEmpty(activityId)) {
            presenter.gameLevelList(SIZE, current, type);
        } else {
            presenter.getActivityLevel(SIZE, current, activityId);
        }

        JEventUtils.onCountEvent(this, "字词对对碰");
        JEventUtils.onBrowseEvent(this, "id", "字词对对碰", "字词对对碰", 1.0F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terms_bang_stages;
    }

    @OnClick({R.id.energy_layout, R.id.return_layout, R.id.ranking_iv, R.id.rules_iv})
    public void onViewClicked(View v) {
        // Returns early when AntiShake.check reports this click for the view's id.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.energy_layout:
                TipDialog tipDialog = new TipDialog(this, getWindowManager());
                tipDialog.show("温馨提示", "开通会员即可获得权限", "取消", "确认");
                tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Only position 1 of the dialog opens the VIP centre; other positions do
                        // nothing.
                        if (position == 1) {
                            AppJumpUtils.jumpToParentVipCenter(TermsBangStagesActivity.this);
                        }
                    }
                });
                break;
            case R.id.return_layout:
                finish();
                break;
            case R.id.ranking_iv:
                // Activity entries open the web rank list for their activity id, and regular
                // entries open the native terms ranking.
                if (!TextUtils.isEmpty(activityId)) {
                    WebActivity.startWebActivity(this,
                            "https://app.example/h5-student/#/otherRankList?isApp=true&type=7&id=" + activityId);
                } else {
                    TermsIdiomsRankActivity.startTermsRank(this);
                }
                break;
            case R.id.rules_iv:
                GameRulesActivity.startTermsBangRules(this);
                break;
        }
    }

    @Override
    public void showGameLevelList(TermsIdiomsStagesBean data) {
        isLoading = true;
        mDataBean = data;
        if (clearOnReload) {
            mData.clear();
            clearOnReload = false;
        }
        mData.addAll(data.getRecords());
        for (int i = 0; i < mData.size(); i++) {
            if (i == 0) {
                if (i == mDataBean.getTotal() - 1) {
                    currentLayout = R.layout.item_terms_bang_stage_last1;
                } else {
                    currentLayout = R.layout.item_terms_bang_stage1;
                }
            } else {
                currentLayout = presenter.getCurrentLayoutType(mDataBean, preLayout, i);
            }

            TermsIdiomsStagesBean.RecordsDTO entity = mData.get(i);
            entity.setViewType(currentLayout);
            mData.set(i, entity);
            preLayout = currentLayout;
        }
        // A full redraw is needed because any record's layout may have changed, not only the
        // appended ones.
        mAdapter.notifyDataSetChanged();
        isLoading = false;
    }

    @Override
    public void showGameLevelNumber(GameEnergyBean bean) {
        if (bean.getAllNum().equals("∞")) {  //无限免
            gameEnergy = -1;
        } else {
            if (bean.getSurplusNum().equals("∞")) {
                gameEnergy = 0;
            } else {
                gameEnergy = Integer.parseInt(bean.getSurplusNum());
            }
        }
        energyLayout.setVisibility(bean.getAllNum().equals("∞") ? View.INVISIBLE : View.VISIBLE);
        if (energyLayout.getVisibility() == View.VISIBLE) {
            // The panel text is formatted from the remaining and total strings only while the
            // panel is visible.
            energyTv.setText(getString(R.string.num_of_total_text, bean.getSurplusNum(), bean.getAllNum()));
        }
    }

    @Override
    public void initData() {
        // initView, onResume and the touch listener all call the presenter created here.
        presenter = new TermsBangStagesPresenter(this, this);
        presenter.init();
    }

    @Override
    public void onNetError(String errorMsg) {
        super.onNetError(errorMsg);
        // Clearing both flags lets a touch retry, and keeps a later page response from wiping the
        // list.
        isLoading = false;
        clearOnReload = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The play count is refreshed each time the screen resumes, for example after returning
        // from a stage.
        presenter.gameLevelNumber(type);
    }

    @Override
    public void onItemClicked(TermsIdiomsStagesBean.RecordsDTO bean, int position) {
        if (bean.getStatus().equals(2)) {//未通关
            showToast(getString(R.string.game_not_pass));
            return;
        }
        if (gameEnergy == 0) {//次数已用完
            showToast(getString(R.string.game_no_energy_text));
            // The VIP prompt is shown only for regular entries; activity entries get the toast
            // alone.
            if (TextUtils.isEmpty(activityId)) {
                TipDialog tipDialog = new TipDialog(this, getWindowManager());
                tipDialog.show("温馨提示", "开通会员即可获得权限", "取消", "确认");
                tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if (position == 1) {
                            AppJumpUtils.jumpToParentVipCenter(TermsBangStagesActivity.this);
                        }
                    }
                });
            }
            return;
        }
        // The stage number passed on is position + 1, so position 0 is stage 1, along with the
        // latest response's records and page.
        TermsBangActivity.startThis(this, bean.getId(), position + 1, mDataBean.getTotal(), bean.getTime(), mDataBean.getRecords(), current, activityId);
    }

    @Override
    public void onRxMessage(String message) {
        super.onRxMessage(message);
        switch (message) {
            // Asks for the next page like the touch path does, but without refreshing the play
            // count.
            case "REQUEST_GAME_TERMS_NEXT_STAGES"://请求下一关
                if (mDataBean.getTotal() <= mData.size()) {//数据全部加载完毕
                    return;
                }
                isLoading = true;
                current++;
                if (TextUtils.isEmpty(activityId)) {
                    presenter.gameLevelList(SIZE, current, type);
                } else {
                    presenter.getActivityLevel(SIZE, current, activityId);
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getEvent()) {
            case "GAME_STAGE_TERMS_COMPLETE":     // 通关成功刷新列表
                // The list is cleared when the response arrives because showGameLevelList appends;
                // without this every stage would appear twice.
                isLoading = true;
                int len = mData.size();
                clearOnReload = true;
                if (TextUtils.isEmpty(activityId)) {
                    presenter.gameLevelList(len, 1, type);
                } else {
                    presenter.getActivityLevel(len, 1, activityId);
                }
                break;
        }
    }
}
