/*
 * Connects each view field of FightDetailActivity to the view with its id and later clears those
 * fields. The constructors look each id up under a root view and store the result in the
 * activity's field. unbind drops the activity reference and sets the fields back to null. Binding
 * must run after the activity's layout is in place, and unbind may run only once.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FightDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    public FightDetailActivity target;

    @UiThread
    public FightDetailActivity_ViewBinding(FightDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FightDetailActivity_ViewBinding(FightDetailActivity target, View source) {
        this.target = target;

        // createHeaderView in the activity returns this field, so it must be bound before the
        // header is built.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.m_avatar_iv, "field 'mAvatarIv'", CircleImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        target.mLevelsTv = Utils.findRequiredViewAsType(source, R.id.m_levels_tv, "field 'mLevelsTv'", TextView.class);
        target.vsIv = Utils.findRequiredViewAsType(source, R.id.vs_iv, "field 'vsIv'", ImageView.class);
        target.rivalNameTv = Utils.findRequiredViewAsType(source, R.id.rival_name_tv, "field 'rivalNameTv'", TextView.class);
        target.rivalLevelsTv = Utils.findRequiredViewAsType(source, R.id.rival_levels_tv, "field 'rivalLevelsTv'", TextView.class);
        target.rivalAvatarIv = Utils.findRequiredViewAsType(source, R.id.rival_avatar_iv, "field 'rivalAvatarIv'", CircleImageView.class);
        target.poemCountTv = Utils.findRequiredViewAsType(source, R.id.poem_count_tv, "field 'poemCountTv'", TextView.class);
        target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
        // initView sets a layout manager and adapter on this view, so it must be bound before that
        // runs.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.pointsIv = Utils.findRequiredViewAsType(source, R.id.points_iv, "field 'pointsIv'", ImageView.class);
        target.shareTextIv = Utils.findRequiredViewAsType(source, R.id.share_text_iv, "field 'shareTextIv'", ImageView.class);
        target.shareScrollIv = Utils.findRequiredViewAsType(source, R.id.share_scroll_iv, "field 'shareScrollIv'", ImageView.class);
        target.shareTimeTv = Utils.findRequiredViewAsType(source, R.id.share_time_tv, "field 'shareTimeTv'", TextView.class);
        target.shareMCrownIv = Utils.findRequiredViewAsType(source, R.id.share_m_crown_iv, "field 'shareMCrownIv'", ImageView.class);
        target.shareMAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_m_avatar_iv, "field 'shareMAvatarIv'", CircleImageView.class);
        target.shareMNameTv = Utils.findRequiredViewAsType(source, R.id.share_m_name_tv, "field 'shareMNameTv'", TextView.class);
        target.shareMCountTv = Utils.findRequiredViewAsType(source, R.id.share_m_count_tv, "field 'shareMCountTv'", TextView.class);
        target.shareMRankingTv = Utils.findRequiredViewAsType(source, R.id.share_m_ranking_tv, "field 'shareMRankingTv'", TextView.class);
        target.shareVsIv = Utils.findRequiredViewAsType(source, R.id.share_vs_iv, "field 'shareVsIv'", ImageView.class);
        target.shareRivalCrownIv = Utils.findRequiredViewAsType(source, R.id.share_rival_crown_iv, "field 'shareRivalCrownIv'", ImageView.class);
        target.shareRivalAvatarIv = Utils.findRequiredViewAsType(source, R.id.share_rival_avatar_iv, "field 'shareRivalAvatarIv'", CircleImageView.class);
        target.shareRivalNameTv = Utils.findRequiredViewAsType(source, R.id.share_rival_name_tv, "field 'shareRivalNameTv'", TextView.class);
        target.shareRivalCountTv = Utils.findRequiredViewAsType(source, R.id.share_rival_count_tv, "field 'shareRivalCountTv'", TextView.class);
        target.shareLeftLineIv = Utils.findRequiredViewAsType(source, R.id.share_left_line_iv, "field 'shareLeftLineIv'", ImageView.class);
        target.shareRightLineIv = Utils.findRequiredViewAsType(source, R.id.share_right_line_iv, "field 'shareRightLineIv'", ImageView.class);
        target.sharePointsIv = Utils.findRequiredViewAsType(source, R.id.share_points_iv, "field 'sharePointsIv'", ImageView.class);
        target.sharePointsTv = Utils.findRequiredViewAsType(source, R.id.share_points_tv, "field 'sharePointsTv'", TextView.class);
        target.sharePointsLayout = Utils.findRequiredViewAsType(source, R.id.share_points_layout, "field 'sharePointsLayout'", RelativeLayout.class);
        target.shareHistoryTv = Utils.findRequiredViewAsType(source, R.id.share_history_tv, "field 'shareHistoryTv'", TextView.class);
        target.shareResultTv = Utils.findRequiredViewAsType(source, R.id.share_result_tv, "field 'shareResultTv'", TextView.class);
        target.shareFightContentLayout = Utils.findRequiredViewAsType(source, R.id.share_fight_content_layout, "field 'shareFightContentLayout'", LinearLayout.class);
        // This is the layout the activity captures as the share bitmap.
        target.shareContentLayout = Utils.findRequiredViewAsType(source, R.id.share_content_layout, "field 'shareContentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FightDetailActivity target = this.target;
        // Clearing this.target before the fields means a second call finds null here and throws,
        // so unbinding happens at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point each view field of the activity is null, so code that runs later, such
        // as a presenter callback into showGameBattleInfoData, must not touch them.
        target.headerView = null;
        target.statusTv = null;
        target.durationTv = null;
        target.dateTv = null;
        target.timeTv = null;
        target.mAvatarIv = null;
        target.mNameTv = null;
        target.mLevelsTv = null;
        target.vsIv = null;
        target.rivalNameTv = null;
        target.rivalLevelsTv = null;
        target.rivalAvatarIv = null;
        target.poemCountTv = null;
        target.pointsTv = null;
        target.mRecyclerView = null;
        target.pointsIv = null;
        target.shareTextIv = null;
        target.shareScrollIv = null;
        target.shareTimeTv = null;
        target.shareMCrownIv = null;
        target.shareMAvatarIv = null;
        target.shareMNameTv = null;
        target.shareMCountTv = null;
        target.shareMRankingTv = null;
        target.shareVsIv = null;
        target.shareRivalCrownIv = null;
        target.shareRivalAvatarIv = null;
        target.shareRivalNameTv = null;
        target.shareRivalCountTv = null;
        target.shareLeftLineIv = null;
        target.shareRightLineIv = null;
        target.sharePointsIv = null;
        target.sharePointsTv = null;
        target.sharePointsLayout = null;
        target.shareHistoryTv = null;
        target.shareResultTv = null;
        target.shareFightContentLayout = null;
        target.shareContentLayout = null;
    }
}
