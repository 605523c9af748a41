/*
 * Connects the activity's fields to its layout views and routes six clickable views to
 * onViewClicked. The constructor looks each view up by id under source, checks its type and
 * assigns it to the target's field. Clickable views get a debouncing listener and are also kept
 * here, so unbind can detach them later. unbind may run only once: it clears target, and a second
 * call throws IllegalStateException.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeihualingHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  public FeihualingHomeActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  public View trainingLayoutView;
  public View levelLayoutView;
  public View rankLayoutView;
  public View medalIvView;
  public View rankingListIvView;
  public View infoLayoutView;

  @UiThread
  public FeihualingHomeActivity_ViewBinding(FeihualingHomeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeihualingHomeActivity_ViewBinding(final FeihualingHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.trainingContentTv = Utils.findRequiredViewAsType(source, R.id.training_content_tv, "field 'trainingContentTv'", TextView.class);
    // Views that also get a listener are found first and cast separately, because the same View
    // object then receives the click listener.
    view = Utils.findRequiredView(source, R.id.training_layout, "field 'trainingLayout' and method 'onViewClicked'");
    target.trainingLayout = Utils.castView(view, R.id.training_layout, "field 'trainingLayout'", LinearLayout.class);
    trainingLayoutView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.levelContentTv = Utils.findRequiredViewAsType(source, R.id.level_content_tv, "field 'levelContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.level_layout, "field 'levelLayout' and method 'onViewClicked'");
    target.levelLayout = Utils.castView(view, R.id.level_layout, "field 'levelLayout'", LinearLayout.class);
    levelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rankContentTv = Utils.findRequiredViewAsType(source, R.id.rank_content_tv, "field 'rankContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rank_layout, "field 'rankLayout' and method 'onViewClicked'");
    target.rankLayout = Utils.castView(view, R.id.rank_layout, "field 'rankLayout'", LinearLayout.class);
    rankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medal_iv, "field 'medalIv' and method 'onViewClicked'");
    target.medalIv = Utils.castView(view, R.id.medal_iv, "field 'medalIv'", ImageView.class);
    medalIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.winRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
    target.averageNumberWordsTv = Utils.findRequiredViewAsType(source, R.id.average_number_words_tv, "field 'averageNumberWordsTv'", TextView.class);
    target.totalNumberTv = Utils.findRequiredViewAsType(source, R.id.total_number_tv, "field 'totalNumberTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ranking_list_iv, "field 'rankingListIv' and method 'onViewClicked'");
    target.rankingListIv = Utils.castView(view, R.id.ranking_list_iv, "field 'rankingListIv'", ImageView.class);
    rankingListIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seasonNameTv = Utils.findRequiredViewAsType(source, R.id.season_name_tv, "field 'seasonNameTv'", TextView.class);
    target.medalTv = Utils.findRequiredViewAsType(source, R.id.medal_tv, "field 'medalTv'", TextView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // info_layout has no field in the activity, only a click handler, so just the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'onViewClicked'");
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingHomeActivity target = this.target;
    // A second unbind call fails here rather than dereferencing the views that the first call
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views from the released
    // layout.
    target.refreshLayout = null;
    target.headerView = null;
    target.trainingContentTv = null;
    target.trainingLayout = null;
    target.levelContentTv = null;
    target.levelLayout = null;
    target.rankContentTv = null;
    target.rankLayout = null;
    target.medalIv = null;
    target.winRateTv = null;
    target.averageNumberWordsTv = null;
    target.totalNumberTv = null;
    target.mRecyclerView = null;
    target.rankingListIv = null;
    target.seasonNameTv = null;
    target.medalTv = null;
    target.noDataTv = null;

    // Each listener refers to target, so it is detached before its view reference is dropped.
    trainingLayoutView.setOnClickListener(null);
    trainingLayoutView = null;
    levelLayoutView.setOnClickListener(null);
    levelLayoutView = null;
    rankLayoutView.setOnClickListener(null);
    rankLayoutView = null;
    medalIvView.setOnClickListener(null);
    medalIvView = null;
    rankingListIvView.setOnClickListener(null);
    rankingListIvView = null;
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
  }
}
