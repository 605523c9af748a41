/*
 * Butter Knife binding that fills each @BindView field of CareerOverviewActivity with its view and
 * later clears them. The constructor looks each id up under a root view and casts the result to
 * the field's type. unbind sets every bound field and the stored target to null, and a second call
 * throws. Binding must happen after the layout has been set, because every lookup is required.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.GradationScrollView;
import com.galrovo.qysh.widget.HeaderView;

public class CareerOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  public CareerOverviewActivity target;

  @UiThread
  public CareerOverviewActivity_ViewBinding(CareerOverviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareerOverviewActivity_ViewBinding(CareerOverviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.standingsIv = Utils.findRequiredViewAsType(source, R.id.standings_iv, "field 'standingsIv'", ImageView.class);
    target.standingsTv = Utils.findRequiredViewAsType(source, R.id.standings_tv, "field 'standingsTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.winRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
    target.averageNumberWordsTv = Utils.findRequiredViewAsType(source, R.id.average_number_words_tv, "field 'averageNumberWordsTv'", TextView.class);
    target.victoryPointsTv = Utils.findRequiredViewAsType(source, R.id.victory_points_tv, "field 'victoryPointsTv'", TextView.class);
    target.levelsCountTv = Utils.findRequiredViewAsType(source, R.id.levels_count_tv, "field 'levelsCountTv'", TextView.class);
    target.trainDurationTv = Utils.findRequiredViewAsType(source, R.id.train_duration_tv, "field 'trainDurationTv'", TextView.class);
    target.rankTitleLayout = Utils.findRequiredViewAsType(source, R.id.rank_title_layout, "field 'rankTitleLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.gradationScrollView = Utils.findRequiredViewAsType(source, R.id.gradation_ScrollView, "field 'gradationScrollView'", GradationScrollView.class);
    target.rankTitleViewLayout = Utils.findRequiredViewAsType(source, R.id.rank_title_view_layout, "field 'rankTitleViewLayout'", LinearLayout.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
    target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
    target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerOverviewActivity target = this.target;
    // A second unbind fails here, not silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    // Nulling each field means the activity no longer holds its views after unbind; touching any
    // of them afterwards will throw a NullPointerException.
    target.headerView = null;
    target.standingsIv = null;
    target.standingsTv = null;
    target.numberTv = null;
    target.winRateTv = null;
    target.averageNumberWordsTv = null;
    target.victoryPointsTv = null;
    target.levelsCountTv = null;
    target.trainDurationTv = null;
    target.rankTitleLayout = null;
    target.mRecyclerView = null;
    target.gradationScrollView = null;
    target.rankTitleViewLayout = null;
    target.noDataIv = null;
    target.noDataTv = null;
    target.noDataTv2 = null;
    target.noDataRefreshTv = null;
    target.mNoDataLt = null;
  }
}
