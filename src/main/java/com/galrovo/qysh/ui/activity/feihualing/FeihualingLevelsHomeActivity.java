/*
 * Shows the player's game level as up to three tilted progress rows, each row standing for ten
 * levels. initData builds the presenter, initView asks it for the level, and the presenter answers
 * through showFeihualingLevelsData, which sets avatars, points and level labels and then picks,
 * sizes and rotates the rows. The fields come in three parallel groups (suffix 1, 2, 3), each with
 * an avatar, level label, points label, avatar holder, line view and row layout. Tapping commit_tv
 * opens FeihualingLevelsListActivity.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.FeihualingLevelsHomeBean;
import com.galrovo.qysh.ui.iView.feihualing.IFeihualingLevelsHomeView;
import com.galrovo.qysh.ui.presenter.feihualing.FeihualingLevelsHomePresenter;
import com.galrovo.qysh.utils.CommonUtils;
import com.galrovo.qysh.utils.JEventUtils;
import com.galrovo.qysh.utils.LoadImageUtils;
import com.galrovo.qysh.utils.ScreenUtils;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeihualingLevelsHomeActivity extends BaseHeaderActivity<FeihualingLevelsHomePresenter> implements IFeihualingLevelsHomeView {

    @BindView(R.id.bg_layout_1)
    public RelativeLayout bgLayout1;
    @BindView(R.id.bg_layout_2)
    public RelativeLayout bgLayout2;
    @BindView(R.id.bg_layout_3)
    public RelativeLayout bgLayout3;
    @BindView(R.id.bg_layout_4)
    public RelativeLayout bgLayout4;
    @BindView(R.id.bg_layout_5)
    public RelativeLayout bgLayout5;
    @BindView(R.id.avatar_iv_1)
    public CircleImageView avatarIv1;
    @BindView(R.id.level_tv_1)
    public TextView levelTv1;
    @BindView(R.id.points_tv_1)
    public StrokeTextView pointsTv1;
    @BindView(R.id.avatar_layout_1)
    public RelativeLayout avatarLayout1;
    @BindView(R.id.level_line_view_1)
    public View levelLineView1;
    @BindView(R.id.levels_layout_1)
    public LinearLayout levelsLayout1;
    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.avatar_iv_2)
    public CircleImageView avatarIv2;
    @BindView(R.id.level_tv_2)
    public TextView levelTv2;
    @BindView(R.id.points_tv_2)
    public StrokeTextView pointsTv2;
    @BindView(R.id.avatar_layout_2)
    public RelativeLayout avatarLayout2;
    @BindView(R.id.level_line_view_2)
    public View levelLineView2;
    @BindView(R.id.levels_layout_2)
    public LinearLayout levelsLayout2;
    @BindView(R.id.avatar_iv_3)
    public CircleImageView avatarIv3;
    @BindView(R.id.level_tv_3)
    public TextView levelTv3;
    @BindView(R.id.points_tv_3)
    public StrokeTextView pointsTv3;
    @BindView(R.id.avatar_layout_3)
    public RelativeLayout avatarLayout3;
    @BindView(R.id.level_line_view_3)
    public View levelLineView3;
    @BindView(R.id.levels_layout_3)
    public LinearLayout levelsLayout3;
    @BindView(R.id.commit_tv)
    public StrokeTextView commitTv;
    /**
     * Set in initData; initView and every later response use it, so initData has to run before
     * initView.
     */
    public FeihualingLevelsHomePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feihualing_levels_home;
    }

    @Override
    public HeaderView createHeaderView() {
        // Reads the bound headerView field, so views must already be bound when this is called.
        headerView.setTitleTextColor(R.color.color_white);
        headerView.setTitleLabelText("飞花闯关");
        return headerView;
    }

    @Override
    public void initData() {
        presenter = new FeihualingLevelsHomePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {

        // Only starts the request; the rows are filled later, when the presenter calls
        // showFeihualingLevelsData.
        presenter.getGameLevel();
    }

    @Override
    public void showFeihualingLevelsData(FeihualingLevelsHomeBean bean) {

        // Records a count event and a browse event each time level data arrives, so every refresh
        // is counted again.
        JEventUtils.onCountEvent(FeihualingLevelsHomeActivity.this, "飞花闯关");
        JEventUtils.onBrowseEvent(this, "id", "飞花闯关", "飞花闯关", 1.f);

        // All three rows get the same avatar and the same level text; the visibility set below
        // decides which rows are seen.
        LoadImageUtils.loadCircleImage(this, bean.getAvatar(), avatarIv1);
        LoadImageUtils.loadCircleImage(this, bean.getAvatar(), avatarIv2);
        LoadImageUtils.loadCircleImage(this, bean.getAvatar(), avatarIv3);
        // Each row's label shows the points for its own tier, from getElevenIntegral,
        // getTwentyIntegral and getThirtyIntegral in that order.
        pointsTv1.setText("排位胜利获得" + bean.getElevenIntegral() + "分");
        pointsTv2.setText("排位胜利获得" + bean.getTwentyIntegral() + "分");
        pointsTv3.setText("排位胜利获得" + bean.getThirtyIntegral() + "分");

        levelTv1.setText("LV." + bean.getGameLevel());
        levelTv2.setText("LV." + bean.getGameLevel());
        levelTv3.setText("LV." + bean.getGameLevel());

        // A level of zero or below hides every row; otherwise 1 to 10 fills one row, 11 to 20 two
        // rows and above 20 three rows. Level 20 lands in the middle branch with a full-length
        // second row.
        if (bean.getGameLevel() > 0) {
            if (bean.getGameLevel() > 20) {
                levelsLayout1.setVisibility(View.VISIBLE);
                levelsLayout2.setVisibility(View.VISIBLE);
                levelsLayout3.setVisibility(View.VISIBLE);
                // Avatars on rows 1 and 2 are hidden, so only row 3's holder can show the avatar
                // at the current level.
                avatarLayout1.setVisibility(View.INVISIBLE);
                avatarLayout2.setVisibility(View.INVISIBLE);

                // Full rows use the screen width minus 112dp (rows 1 and 3) or 95dp (row 2); the
                // rows tilt -30, +30 and -30 degrees, and each avatar holder gets the opposite
                // angle.
                setLevelsView(levelsLayout1, avatarLayout1, levelLineView1, ScreenUtils.getScreenW(this) - CommonUtils.dip2px(this, 112), -30, +30);
                setLevelsView1(levelsLayout2, avatarLayout2, levelLineView2, ScreenUtils.getScreenW(this) - CommonUtils.dip2px(this, 95), +30, -30);
                // The partial row grows one tenth of the full width per level past 20, dividing
                // before multiplying: a 1080px screen with 112dp = 336px at density 3 gives 744 /
                // 10 = 74, so level 25 draws 74 * 5 = 370px.
                setLevelsView(levelsLayout3, avatarLayout3, levelLineView3, (ScreenUtils.getScreenW(this) - CommonUtils.dip2px(this, 112)) / 10 * (bean.getGameLevel() - 20), -30, +30);
            } else if (bean.getGameLevel() > 10) {
                levelsLayout1.setVisibility(View.VISIBLE);
                avatarLayout1.setVisibility(View.INVISIBLE);
                levelsLayout2.setVisibility(View.VISIBLE);
                levelsLayout3.setVisibility(View.GONE);

                setLevelsView(levelsLayout1, avatarLayout1, levelLineView1, ScreenUtils.getScreenW(this) - CommonUtils.dip2px(this, 112), -30, +30);
                // Same tenth-per-level rule on row 2 for levels past 10: level 15 with 95dp =
                // 285px gives (1080 - 285) / 10 * 5 = 79 * 5 = 395px.
                setLevelsView1(levelsLayout2, avatarLayout2, levelLineView2, (ScreenUtils.getScreenW(this) - CommonUtils.dip2px(this, 95)) / 10 * (bean.getGameLevel() - 10), +30, -30);

            } else {
                levelsLayout1.setVisibility(View.VISIBLE);
                levelsLayout2.setVisibility(View.GONE);
                levelsLayout3.setVisibility(View.GONE);

                // Row 1 alone; because the division truncates first, level 10 gives 744 / 10 * 10
                // = 740px in the example above, slightly shorter than the 744px used for a full
                // row.
                setLevelsView(levelsLayout1, avatarLayout1, levelLineView1, (ScreenUtils.getScreenW(this) - CommonUtils.dip2px(this, 112)) / 10 * bean.getGameLevel(), -30, +30);
            }
        } else {
            levelsLayout1.setVisibility(View.GONE);
            levelsLayout2.setVisibility(View.GONE);
            levelsLayout3.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.commit_tv)
    public void onViewClicked() {
        // Reached through the click listener set on commit_tv by
        // FeihualingLevelsHomeActivity_ViewBinding.
        navigateTo(FeihualingLevelsListActivity.class);
    }

    // Sizes the level line and rotates the row around its left bottom edge.
    private void setLevelsView(LinearLayout layout, RelativeLayout avatarLayout, View levelLineView, int width, int layoutRotation, int avatarRotation) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) levelLineView.getLayoutParams();
        params1.width = width;
        levelLineView.setLayoutParams(params1);
        // measure(0, 0) passes an unspecified spec of size zero, so the row reports its wanted
        // size at once, before any layout pass; the pivot below needs that measured height.
        layout.measure(0, 0);
        layout.setPivotX(0);
        // The pivot sits 5dp above the row's measured bottom, so the row swings around a point
        // just above its lower left corner.
        layout.setPivotY(layout.getMeasuredHeight() - CommonUtils.dip2px(this, 5));
        layout.setRotation(layoutRotation);
        // The avatar holder's rotation is applied separately; callers pass the opposite of the
        // row's angle.
        avatarLayout.setRotation(avatarRotation);
    }

    // Sizes the level line and rotates the row around the line's right end.
    private void setLevelsView1(LinearLayout layout, RelativeLayout avatarLayout, View levelLineView, int width, int layoutRotation, int avatarRotation) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) levelLineView.getLayoutParams();
        params1.width = width;
        levelLineView.setLayoutParams(params1);
        layout.measure(0, 0);
        // The pivot comes from the line's layout params rather than the measured row: x is the
        // width just set, y is the params height minus 5dp.
        layout.setPivotX(params1.width);
        layout.setPivotY(params1.height - CommonUtils.dip2px(this, 5));
        // Logs the pivot at error level under className each time row 2 is set up.
        Log.e(className, "setLevelsView: " + layout.getPivotX() + "--" + layout.getPivotY());
        layout.setRotation(layoutRotation);
        avatarLayout.setRotation(avatarRotation);
    }
}
