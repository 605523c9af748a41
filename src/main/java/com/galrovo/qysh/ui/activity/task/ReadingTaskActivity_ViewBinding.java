/*
 * Connects a ReadingTaskActivity to its layout. The constructor finds each view by id, casts it
 * and stores it in the activity's fields, and attaches debounced click listeners to four views
 * that all call the activity's onViewClicked with the tapped view. The views that carry listeners
 * are also kept in this object's own fields so unbind can detach them later. The expected order is
 * one construction after the layout has been set, then a single unbind; a second unbind throws
 * because target has already been cleared.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class ReadingTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets this to null, which is how a repeat
   * unbind is detected.
   */
  public ReadingTaskActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the three
   * fields below.
   */
  public View resultLayoutView;

  public View btnLeftTvView;

  public View btnRightTvView;

  public View toCardTvView;

  @UiThread
  public ReadingTaskActivity_ViewBinding(ReadingTaskActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's current content and this must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingTaskActivity_ViewBinding(final ReadingTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent or the view is not
    // of the given class, so a layout lacking any of these ids stops binding here.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.task_type_tv, "field 'taskTypeTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.studyIv = Utils.findRequiredViewAsType(source, R.id.study_iv, "field 'studyIv'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    // Clickable views are first found as a plain View and then cast for the field, so one instance
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.result_layout, "field 'resultLayout' and method 'onViewClicked'");
    target.resultLayout = Utils.castView(view, R.id.result_layout, "field 'resultLayout'", RelativeLayout.class);
    resultLayoutView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onViewClicked once; the activity tells the four views
    // apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_tv, "field 'btnLeftTv' and method 'onViewClicked'");
    target.btnLeftTv = Utils.castView(view, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
    btnLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_tv, "field 'btnRightTv' and method 'onViewClicked'");
    target.btnRightTv = Utils.castView(view, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
    btnRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.completedIv = Utils.findRequiredViewAsType(source, R.id.completed_iv, "field 'completedIv'", ImageView.class);
    target.shareScoreTv = Utils.findRequiredViewAsType(source, R.id.share_score_tv, "field 'shareScoreTv'", TextView.class);
    target.shareFluencyScoreTv = Utils.findRequiredViewAsType(source, R.id.share_fluency_score_tv, "field 'shareFluencyScoreTv'", TextView.class);
    target.shareIntegrityScoreTv = Utils.findRequiredViewAsType(source, R.id.share_integrity_score_tv, "field 'shareIntegrityScoreTv'", TextView.class);
    target.shareAccuracyScoreTv = Utils.findRequiredViewAsType(source, R.id.share_accuracy_score_tv, "field 'shareAccuracyScoreTv'", TextView.class);
    target.shareComprehensiveGradedLayout = Utils.findRequiredViewAsType(source, R.id.share_comprehensive_graded_layout, "field 'shareComprehensiveGradedLayout'", LinearLayout.class);
    target.shareContentTv = Utils.findRequiredViewAsType(source, R.id.share_content_tv, "field 'shareContentTv'", TextView.class);
    target.shareRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_recyclerView, "field 'shareRecyclerView'", RecyclerView.class);
    target.shareNestedScrollView = Utils.findRequiredViewAsType(source, R.id.share_NestedScrollView, "field 'shareNestedScrollView'", NestedScrollView.class);
    // This view has only a click handler and no field on the activity, so nothing on target is set
    // for it and only toCardTvView remembers it.
    view = Utils.findRequiredView(source, R.id.to_card_tv, "method 'onViewClicked'");
    toCardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingTaskActivity target = this.target;
    // Guards against a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so its code must not touch them once
    // unbound.
    target.headerView = null;
    target.nameTv = null;
    target.taskTypeTv = null;
    target.countTv = null;
    target.mRecyclerView = null;
    target.contentTv = null;
    target.studyIv = null;
    target.tipTv = null;
    target.scoreTv = null;
    target.resultLayout = null;
    target.btnLeftTv = null;
    target.btnRightTv = null;
    target.bottomLayout = null;
    target.completedIv = null;
    target.shareScoreTv = null;
    target.shareFluencyScoreTv = null;
    target.shareIntegrityScoreTv = null;
    target.shareAccuracyScoreTv = null;
    target.shareComprehensiveGradedLayout = null;
    target.shareContentTv = null;
    target.shareRecyclerView = null;
    target.shareNestedScrollView = null;

    // The listeners capture target, so removing them stops the views from holding references back
    // to the activity.
    resultLayoutView.setOnClickListener(null);
    resultLayoutView = null;
    btnLeftTvView.setOnClickListener(null);
    btnLeftTvView = null;
    btnRightTvView.setOnClickListener(null);
    btnRightTvView = null;
    toCardTvView.setOnClickListener(null);
    toCardTvView = null;
  }
}
