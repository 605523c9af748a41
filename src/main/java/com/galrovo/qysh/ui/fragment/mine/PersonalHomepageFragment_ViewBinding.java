/*
 * Attaches the fragment's view fields to views found by id in an inflated layout, and later
 * detaches them. The constructor fills every field at once and fails if any id is missing or
 * points to a view of the wrong type. unbind sets every field back to null and drops the binding's
 * reference to the fragment. The two calls pair up: unbind may run only once per binding.
 * Afterwards the fragment's views read as null, which is what showHomepageInfoData checks through
 * refreshLayout.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalHomepageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which marks the binding as used
   * up.
   */
  public PersonalHomepageFragment target;

  /**
   * Runs on the UI thread because it reads the view hierarchy; source is the root of the inflated
   * layout.
   */
  @UiThread
  public PersonalHomepageFragment_ViewBinding(PersonalHomepageFragment target, View source) {
    this.target = target;

    // Each lookup passes a description of its field, which goes into the exception message if the
    // view is missing or of another type.
    target.dressUpIv = Utils.findRequiredViewAsType(source, R.id.dress_up_iv, "field 'dressUpIv'", ImageView.class);
    target.yaoayoCollectPointsTv = Utils.findRequiredViewAsType(source, R.id.yaoayo_collect_points_tv, "field 'yaoayoCollectPointsTv'", TextView.class);
    target.individualRankingTv = Utils.findRequiredViewAsType(source, R.id.individual_ranking_tv, "field 'individualRankingTv'", TextView.class);
    target.classCollectPointsTv = Utils.findRequiredViewAsType(source, R.id.class_collect_points_tv, "field 'classCollectPointsTv'", TextView.class);
    target.classRankingTv = Utils.findRequiredViewAsType(source, R.id.class_ranking_tv, "field 'classRankingTv'", TextView.class);
    target.achievementRcyclerView = Utils.findRequiredViewAsType(source, R.id.achievement_RcyclerView, "field 'achievementRcyclerView'", RecyclerView.class);
    target.accumulateRecyclerView = Utils.findRequiredViewAsType(source, R.id.accumulate_RecyclerView, "field 'accumulateRecyclerView'", RecyclerView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.scoreTitleTv = Utils.findRequiredViewAsType(source, R.id.score_title_tv, "field 'scoreTitleTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.scorePercentTv = Utils.findRequiredViewAsType(source, R.id.score_percent_tv, "field 'scorePercentTv'", SingleLineZoomTextView.class);
    // triangleView is declared as a plain View, so no cast is needed and only its presence is
    // checked.
    target.triangleView = Utils.findRequiredView(source, R.id.triangle_view, "field 'triangleView'");
    target.memorizeTv = Utils.findRequiredViewAsType(source, R.id.memorize_tv, "field 'memorizeTv'", SingleLineZoomTextView.class);
    target.comprehendTv = Utils.findRequiredViewAsType(source, R.id.comprehend_tv, "field 'comprehendTv'", SingleLineZoomTextView.class);
    target.applyTv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'applyTv'", SingleLineZoomTextView.class);
    target.analyseTv = Utils.findRequiredViewAsType(source, R.id.analyse_tv, "field 'analyseTv'", SingleLineZoomTextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.mChart, "field 'mChart'", RadarChart.class);
    target.habitScoreTv = Utils.findRequiredViewAsType(source, R.id.habit_score_tv, "field 'habitScoreTv'", TextView.class);
    target.habitScoreTitleTv = Utils.findRequiredViewAsType(source, R.id.habit_score_title_tv, "field 'habitScoreTitleTv'", TextView.class);
    target.habitScorePercentTv = Utils.findRequiredViewAsType(source, R.id.habit_score_percent_tv, "field 'habitScorePercentTv'", SingleLineZoomTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.habitRecyclerView = Utils.findRequiredViewAsType(source, R.id.habit_RecyclerView, "field 'habitRecyclerView'", RecyclerView.class);
  }

  /**
   * A subclass that overrides this must call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalHomepageFragment target = this.target;
    // A second call on the same binding throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment either.
    this.target = null;

    // From here on, every view field on the fragment is null until a new binding is made. Code
    // that may run late must check for null, as showHomepageInfoData does.
    target.dressUpIv = null;
    target.yaoayoCollectPointsTv = null;
    target.individualRankingTv = null;
    target.classCollectPointsTv = null;
    target.classRankingTv = null;
    target.achievementRcyclerView = null;
    target.accumulateRecyclerView = null;
    target.scoreTv = null;
    target.scoreTitleTv = null;
    target.levelTv = null;
    target.scorePercentTv = null;
    target.triangleView = null;
    target.memorizeTv = null;
    target.comprehendTv = null;
    target.applyTv = null;
    target.analyseTv = null;
    target.mChart = null;
    target.habitScoreTv = null;
    target.habitScoreTitleTv = null;
    target.habitScorePercentTv = null;
    target.refreshLayout = null;
    target.habitRecyclerView = null;
  }
}
