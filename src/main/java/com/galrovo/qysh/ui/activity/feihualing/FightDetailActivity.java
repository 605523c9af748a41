/*
 * Shows the result of one finished battle on two panels and lets the user share one of them as an
 * image. A caller starts it through startFightDetailActivity with a type, an id and a
 * BattleResultBean. initView reads these back, fills the share card from the bean at once, sets up
 * an empty list adapter and asks FightDetailPresenter for the battle info by type and id. The
 * presenter answers through showGameBattleInfoData, which fills the stats panel and the verse
 * list. The header's right image starts sharing: storage permission, then a bitmap of
 * shareContentLayout shown in ShareDialog.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.adapter.FeihualingFightAdapter;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.BattleResultBean;
import com.galrovo.qysh.bean.GameBattleInfoBean;
import com.galrovo.qysh.dialog.ShareDialog;
import com.galrovo.qysh.ui.iView.feihualing.IFightDetailView;
import com.galrovo.qysh.ui.presenter.feihualing.FightDetailPresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.ScreenShotUtils;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Serves as the view for FightDetailPresenter and as the header click listener; each view field
 * below is assigned by FightDetailActivity_ViewBinding.
 */
public class FightDetailActivity extends BaseHeaderActivity<FightDetailPresenter> implements IFightDetailView, HeaderView.OnHeaderClickListener{
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.status_tv)
    public TextView statusTv;
    @BindView(R.id.duration_tv)
    public TextView durationTv;
    @BindView(R.id.date_tv)
    public TextView dateTv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.m_avatar_iv)
    public CircleImageView mAvatarIv;
    @BindView(R.id.m_name_tv)
    public TextView mNameTv;
    @BindView(R.id.m_levels_tv)
    public TextView mLevelsTv;
    @BindView(R.id.vs_iv)
    public ImageView vsIv;
    @BindView(R.id.rival_name_tv)
    public TextView rivalNameTv;
    @BindView(R.id.rival_levels_tv)
    public TextView rivalLevelsTv;
    @BindView(R.id.rival_avatar_iv)
    public CircleImageView rivalAvatarIv;
    @BindView(R.id.poem_count_tv)
    public TextView poemCountTv;
    @BindView(R.id.points_tv)
    public TextView pointsTv;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.points_iv)
    public ImageView pointsIv;
    @BindView(R.id.share_text_iv)
    public ImageView shareTextIv;
    @BindView(R.id.share_scroll_iv)
    public ImageView shareScrollIv;
    @BindView(R.id.share_time_tv)
    public TextView shareTimeTv;
    @BindView(R.id.share_m_crown_iv)
    public ImageView shareMCrownIv;
    @BindView(R.id.share_m_avatar_iv)
    public CircleImageView shareMAvatarIv;
    @BindView(R.id.share_m_name_tv)
    public TextView shareMNameTv;
    @BindView(R.id.share_m_count_tv)
    public TextView shareMCountTv;
    @BindView(R.id.share_m_ranking_tv)
    public TextView shareMRankingTv;
    @BindView(R.id.share_vs_iv)
    public ImageView shareVsIv;
    @BindView(R.id.share_rival_crown_iv)
    public ImageView shareRivalCrownIv;
    @BindView(R.id.share_rival_avatar_iv)
    public CircleImageView shareRivalAvatarIv;
    @BindView(R.id.share_rival_name_tv)
    public TextView shareRivalNameTv;
    @BindView(R.id.share_rival_count_tv)
    public TextView shareRivalCountTv;
    @BindView(R.id.share_left_line_iv)
    public ImageView shareLeftLineIv;
    @BindView(R.id.share_right_line_iv)
    public ImageView shareRightLineIv;
    @BindView(R.id.share_points_iv)
    public ImageView sharePointsIv;
    @BindView(R.id.share_points_tv)
    public TextView sharePointsTv;
    @BindView(R.id.share_points_layout)
    public RelativeLayout sharePointsLayout;
    @BindView(R.id.share_history_tv)
    public TextView shareHistoryTv;
    @BindView(R.id.share_result_tv)
    public TextView shareResultTv;
    @BindView(R.id.share_fight_content_layout)
    public LinearLayout shareFightContentLayout;
    @BindView(R.id.share_content_layout)
    public LinearLayout shareContentLayout;

    /**
     * Extra keys written by startFightDetailActivity and read in initView; both sides must use the
     * same constants.
     */
    public static final String FEIHUALING_FIGHT_ID = "FEIHUALING_FIGHT_ID";
    public static final String FEIHUALING_FIGHT_TYPE = "FEIHUALING_FIGHT_TYPE";
    public static final String FEIHUALING_FIGHT_RESULT_DATA = "FEIHUALING_FIGHT_RESULT_DATA";
    /**
     * TRAINING equals the default passed to getIntExtra, so an intent without a type extra is
     * handled as training. A type other than 0 or 1 skips every type-specific branch and leaves
     * those views as the layout set them.
     */
    public static final Integer FEIHUALING_FIGHT_TRAINING = 0;
    public static final Integer FEIHUALING_FIGHT_RANK = 1;
    public FightDetailPresenter presenter;
    /**
     * Set once in initView and read by setResultView and showGameBattleInfoData to choose texts
     * and icons.
     */
    public int type;
    public String id;
    /**
     * Must be non-null, since setResultView reads it without a check.
     */
    public BattleResultBean battleResultBean;
    public FeihualingFightAdapter feihualingFightAdapter;

    /**
     * battleResultBean travels as a Serializable extra, which matches the cast to BattleResultBean
     * in initView.
     */
    public static void startFightDetailActivity(Context context, Integer type, String id, BattleResultBean battleResultBean) {
        Intent intent = new Intent(context, FightDetailActivity.class);
        intent.putExtra(FEIHUALING_FIGHT_TYPE, type);
        intent.putExtra(FEIHUALING_FIGHT_ID, id);
        intent.putExtra(FEIHUALING_FIGHT_RESULT_DATA, battleResultBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fight_detail;
    }

    @Override
    public void initData() {
        // initView calls this presenter, so it throws a NullPointerException if it runs before
        // this assignment.
        presenter = new FightDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The extras are read before setResultView and the presenter request, because both branch
        // on type and use the bean.
        type = getIntent().getIntExtra(FEIHUALING_FIGHT_TYPE, 0);
        id = getIntent().getStringExtra(FEIHUALING_FIGHT_ID);
        battleResultBean = (BattleResultBean) getIntent().getSerializableExtra(FEIHUALING_FIGHT_RESULT_DATA);
        setResultView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and must exist before the request, because
        // showGameBattleInfoData writes its rows into it.
        feihualingFightAdapter = new FeihualingFightAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(feihualingFightAdapter);
        presenter.gameBattleInfo(type, id);
    }

    /**
     * Fills the share card in three steps: the win or loss look, then the type-specific points and
     * time lines, then avatars, names and counts.
     */
    private void setResultView() {
        // Only exactly 1 counts as a win; 0 or any other number takes the defeat branch.
        boolean succeed = battleResultBean.getSucceed() == 1 ? true : false;
        if (succeed) {
            shareScrollIv.setBackgroundResource(R.mipmap.feihualing_fight_victory_scroll_top);
            shareFightContentLayout.setBackgroundResource(R.mipmap.feihualing_fight_victory_bg);
            shareVsIv.setImageResource(R.mipmap.feihualing_fight_victory_vs);
            shareLeftLineIv.setBackgroundResource(R.mipmap.feihualing_fight_victory_line);
            shareRightLineIv.setBackgroundResource(R.mipmap.feihualing_fight_victory_line);
            shareTimeTv.setTextColor(getResources().getColor(R.color.color_FFF742));
            shareResultTv.setTextColor(getResources().getColor(R.color.color_820E00));
            sharePointsLayout.setBackground(getResources().getDrawable(R.drawable.shape_cc02e1a_r40_bg));
            // On a win the crown shows over the user's side. INVISIBLE, unlike GONE, keeps the
            // hidden crown's space in the layout.
            shareMCrownIv.setVisibility(View.VISIBLE);
            shareRivalCrownIv.setVisibility(View.INVISIBLE);
            shareMRankingTv.setVisibility(View.VISIBLE);
            if (type == FEIHUALING_FIGHT_TRAINING) {
                // The record line appears only when getRecordBreaking is non-null; a value of 12
                // is inserted into the sentence as 12.
                if (battleResultBean.getRecordBreaking() != null) {
                    shareResultTv.setVisibility(View.VISIBLE);
                    shareResultTv.setText("已超过历史最好成绩，答对" + battleResultBean.getRecordBreaking() + "句");
                } else {
                    shareResultTv.setVisibility(View.GONE);
                }
                shareMRankingTv.setVisibility(View.GONE);
                shareTextIv.setImageResource(R.mipmap.feihualing_fight_victory_text_1);
            } else if (type == FEIHUALING_FIGHT_RANK) {
                // Rank wins end with the result line hidden and the ranking line visible.
                shareResultTv.setVisibility(View.GONE);
                shareMRankingTv.setVisibility(View.GONE);
                shareMRankingTv.setVisibility(View.VISIBLE);
                shareTextIv.setImageResource(R.mipmap.feihualing_fight_victory_text_2);
            }
        } else {
            shareScrollIv.setBackgroundResource(R.mipmap.feihualing_fight_defeate_scroll_top);
            shareFightContentLayout.setBackgroundResource(R.mipmap.feihualing_fight_defeate_bg);
            shareVsIv.setImageResource(R.mipmap.feihualing_fight_defeate_vs);
            shareLeftLineIv.setBackgroundResource(R.mipmap.feihualing_fight_defeate_line);
            shareRightLineIv.setBackgroundResource(R.mipmap.feihualing_fight_defeate_line);
            shareTimeTv.setTextColor(getResources().getColor(R.color.color_2B3D69));
            shareResultTv.setTextColor(getResources().getColor(R.color.color_2B3D69));
            sharePointsLayout.setBackground(getResources().getDrawable(R.drawable.shape_c73435687_r40_bg));
            shareMCrownIv.setVisibility(View.INVISIBLE);
            shareRivalCrownIv.setVisibility(View.VISIBLE);
            shareMRankingTv.setVisibility(View.GONE);
            if (type == FEIHUALING_FIGHT_TRAINING) {
                // Training losses show the remaining verse count only when getPassCount is
                // non-null.
                if (battleResultBean.getPassCount() != null) {
                    shareResultTv.setVisibility(View.VISIBLE);
                    shareResultTv.setText("还差" + battleResultBean.getPassCount() + "句闯关成功，继续加油吧");
                } else {
                    shareResultTv.setVisibility(View.GONE);
                }
                shareMRankingTv.setVisibility(View.GONE);
                shareTextIv.setImageResource(R.mipmap.feihualing_fight_defeate_text_1);
            } else if (type == FEIHUALING_FIGHT_RANK) {
                shareResultTv.setVisibility(View.GONE);
                shareMRankingTv.setVisibility(View.GONE);
                shareMRankingTv.setVisibility(View.VISIBLE);
                shareTextIv.setImageResource(R.mipmap.feihualing_fight_defeate_text_2);
            }
        }
        // Runs after either outcome. Training uses icon_16_bean and one score prefix, rank uses
        // the points icon and another; a score of 20 shows as the prefix followed by 20.
        if (type == FEIHUALING_FIGHT_TRAINING) {
            sharePointsIv.setImageResource(R.mipmap.icon_16_bean);
            sharePointsTv.setText("糖豆+" + battleResultBean.getScore());
            shareTimeTv.setText("答题时间：" + CommonUtils.timeCount(battleResultBean.getUseTime()));
        } else if (type == FEIHUALING_FIGHT_RANK) {
            sharePointsIv.setImageResource(R.mipmap.feihualing_fight_victory_points);
            sharePointsTv.setText("积分+" + battleResultBean.getScore());
            shareTimeTv.setText("对战时间：" + CommonUtils.timeCount(battleResultBean.getUseTime()));
        }
        // The user's avatar comes from the logged-in user in UserManager and the rival's from the
        // result bean; showGameBattleInfoData loads both again with server data.
        LoadImageUtils.loadCircleImage(this, UserManager.getIns().getUser().getAvatar(), mAvatarIv);
        LoadImageUtils.loadCircleImage(this, battleResultBean.getBattleAvatar(), rivalAvatarIv);
        rivalNameTv.setText(battleResultBean.getBattleName());
        mNameTv.setText("我");

        // Appending an empty string makes the argument a String, so setText shows the value itself
        // instead of reading a number as a resource id.
        shareMCountTv.setText(battleResultBean.getSelfCount() + "");
        shareRivalCountTv.setText(battleResultBean.getBattleCount() + "");
        shareMRankingTv.setText("排名：" + battleResultBean.getRank());
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText("对战详情");
        headerView.setRightImageView(R.mipmap.ic_share);
        return headerView;
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightTextClicked() {

    }

    @Override
    public void onRightImageClicked() {
        PermissionsHelper.getPermissions(this, this, "获取文件读取权限", "以便保存对战截图，分享对战结果", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean result) {
                if (result) {
                    Bitmap bitmap = ScreenShotUtils.shotScreenViewBitmap(shareContentLayout);
                    // A null bitmap ends the share with a toast and a log entry, and no dialog
                    // opens.
                    if (bitmap == null) {
                        toastMessage(FightDetailActivity.this, "分享失败");
                        Log.e(getLogTag(FightDetailActivity.this), "getShareBitmap: null");
                        return;
                    }
                    new ShareDialog().showThisImage(getSupportFragmentManager(), ShareDialog.class.getSimpleName(), null, bitmap, false);
                } else {
                    toastNotice(FightDetailActivity.this, getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void showGameBattleInfoData(GameBattleInfoBean bean) {
        LoadImageUtils.loadCircleImage(this, UserManager.getIns().getUser().getAvatar(), mAvatarIv);
        LoadImageUtils.loadCircleImage(this, bean.getBattleAvatar(), rivalAvatarIv);
        rivalNameTv.setText(bean.getBattleName());
        mLevelsTv.setText(bean.getSelfCount() + "");
        rivalLevelsTv.setText(bean.getBattleCount() + "");
        if (type == FEIHUALING_FIGHT_TRAINING) {
            statusTv.setText("飞花闯关");
            pointsIv.setImageResource(R.mipmap.icon_16_bean);
            pointsTv.setText("糖豆+" + bean.getScore());
        } else if (type == FEIHUALING_FIGHT_RANK) {
            statusTv.setText("飞花排位");
            pointsIv.setImageResource(R.mipmap.feihualing_fight_victory_points);
            pointsTv.setText("积分+" + bean.getScore());
        }
        // Shows raw seconds with an s suffix, so 45 becomes 45s, unlike the formatted time on the
        // share card.
        durationTv.setText(bean.getUseTime() + "s");
        // A null or empty battle time leaves both views unchanged. Otherwise the text before the
        // first space goes to dateTv and the next piece to timeTv.
        if (!TextUtils.isEmpty(bean.getBattleTime())) {
            String[] timeStr = bean.getBattleTime().split(" ");
            dateTv.setText(timeStr[0]);
            timeTv.setText(timeStr[1]);
        }
        poemCountTv.setText("对战诗句：" + bean.getVerseCount());
        // A null verse list keeps the rows already shown; otherwise the adapter's own list is
        // refilled in place and fully redrawn.
        if(bean.getFlyingFlowersJsons() != null){
            feihualingFightAdapter.getMyResults().clear();
            feihualingFightAdapter.getMyResults().addAll(bean.getFlyingFlowersJsons());
            feihualingFightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These helpers are static and take the activity explicitly so the permission callback can
     * reach its tag and toast; both toast helpers call showToast.
     */
    private static String getLogTag(FightDetailActivity activity) {
        return activity.className;
    }

    private static void toastMessage(FightDetailActivity activity, String message) {
        activity.showToast(message);
    }

    private static void toastNotice(FightDetailActivity activity, String message) {
        activity.showToast(message);
    }
}
