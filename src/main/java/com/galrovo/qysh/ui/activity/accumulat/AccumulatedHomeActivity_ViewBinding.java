/*
 * Connects AccumulatedHomeActivity's @BindView fields and @OnClick handler to its layout through
 * ButterKnife. The constructor looks up each view by id, casts it and stores it on the target. It
 * also attaches debouncing click listeners to the three clickable views, which forward to
 * onViewClicked. unbind reverses all of this by nulling every field and detaching the listeners,
 * and it may run only once, because a second call throws.
 */
package com.galrovo.qysh.ui.activity.accumulat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class AccumulatedHomeActivity_ViewBinding implements Unbinder {
  private AccumulatedHomeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View view7f09022d;

  private View view7f09054a;

  private View view7f0904c5;

  @UiThread
  public AccumulatedHomeActivity_ViewBinding(AccumulatedHomeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulatedHomeActivity_ViewBinding(final AccumulatedHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has the wrong type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    // The view is fetched as a plain View first, so one reference serves the field, the stored
    // copy and the listener.
    view = Utils.findRequiredView(source, R.id.grade_tv, "field 'gradeTv' and method 'onViewClicked'");
    target.gradeTv = Utils.castView(view, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    view7f09022d = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accumulatedCountTv = Utils.findRequiredViewAsType(source, R.id.accumulated_count_tv, "field 'accumulatedCountTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.studyingCountTv = Utils.findRequiredViewAsType(source, R.id.studying_count_tv, "field 'studyingCountTv'", TextView.class);
    target.notAccumulatedCountTv = Utils.findRequiredViewAsType(source, R.id.not_accumulated_count_tv, "field 'notAccumulatedCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_study_tv, "field 'startStudyTv' and method 'onViewClicked'");
    target.startStudyTv = Utils.castView(view, R.id.start_study_tv, "field 'startStudyTv'", TextView.class);
    view7f09054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_detail_tv, "field 'seeDetailTv' and method 'onViewClicked'");
    target.seeDetailTv = Utils.castView(view, R.id.see_detail_tv, "field 'seeDetailTv'", TextView.class);
    view7f0904c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerBg = Utils.findRequiredViewAsType(source, R.id.center_bg, "field 'centerBg'", ImageView.class);
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulatedHomeActivity target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.typeNameTv = null;
    target.gradeTv = null;
    target.accumulatedCountTv = null;
    target.tipTv = null;
    target.studyingCountTv = null;
    target.notAccumulatedCountTv = null;
    target.startStudyTv = null;
    target.seeDetailTv = null;
    target.centerBg = null;
    target.recommendTv = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f09022d.setOnClickListener(null);
    view7f09022d = null;
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
  }
}
