/*
 * Connects the language-competence fragment to its layout. The constructor looks up each bound
 * view in the source view and assigns it to the fragment's public fields, and unbind later sets
 * those fields back to null. The two calls must pair up, one bind followed by one unbind.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.view.View;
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

public class GrowthTrackLanguageCompetenceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  public GrowthTrackLanguageCompetenceFragment target;

  @UiThread
  public GrowthTrackLanguageCompetenceFragment_ViewBinding(
      GrowthTrackLanguageCompetenceFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the layout with the stated type; Butter Knife throws
    // IllegalStateException otherwise, and the quoted field name shows up in that error message.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.scoreTitleTv = Utils.findRequiredViewAsType(source, R.id.score_title_tv, "field 'scoreTitleTv'", TextView.class);
    target.scorePercentTv = Utils.findRequiredViewAsType(source, R.id.score_percent_tv, "field 'scorePercentTv'", SingleLineZoomTextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.mChart, "field 'mChart'", RadarChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthTrackLanguageCompetenceFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even this binder no longer holds
    // the fragment.
    this.target = null;

    // Nulling every view field stops the fragment from keeping its destroyed views alive; code
    // that touches these fields after unbind will throw NullPointerException.
    target.dateTv = null;
    target.scoreTv = null;
    target.scoreTitleTv = null;
    target.scorePercentTv = null;
    target.mChart = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
