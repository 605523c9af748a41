/*
 * Binds the growth-track fragment's ten views from the inflated layout into its public fields,
 * throwing with the quoted field name if any id is absent, and clears them again on unbind. No
 * click handlers are attached, so unbind only has fields to null.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.galrovo.qysh.widget.mpandroidchart.ScrollBarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class GrowthTrackAccumulateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind sets it to null and uses that to reject a
   * second call.
   */
  public GrowthTrackAccumulateFragment target;

  @UiThread
  public GrowthTrackAccumulateFragment_ViewBinding(GrowthTrackAccumulateFragment target,
      View source) {
    this.target = target;

    // Each lookup also casts to the declared type, so a view of another class under the same id
    // fails here rather than later.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", SingleLineZoomTextView.class);
    target.levelNameTv = Utils.findRequiredViewAsType(source, R.id.level_name_tv, "field 'levelNameTv'", TextView.class);
    target.levelPb = Utils.findRequiredViewAsType(source, R.id.level_pb, "field 'levelPb'", ZzHorizontalProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rankingTv = Utils.findRequiredViewAsType(source, R.id.ranking_tv, "field 'rankingTv'", SingleLineZoomTextView.class);
    target.totalRankingTitleTv = Utils.findRequiredViewAsType(source, R.id.total_ranking_title_tv, "field 'totalRankingTitleTv'", TextView.class);
    target.totalRankingTv = Utils.findRequiredViewAsType(source, R.id.total_ranking_tv, "field 'totalRankingTv'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", ScrollBarChart.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthTrackAccumulateFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its methods that touch views must not run
    // until the views are bound again.
    target.dateTv = null;
    target.daysTv = null;
    target.levelNameTv = null;
    target.levelPb = null;
    target.mRecyclerView = null;
    target.rankingTv = null;
    target.totalRankingTitleTv = null;
    target.totalRankingTv = null;
    target.mBarChart = null;
    target.refreshLayout = null;
  }
}
