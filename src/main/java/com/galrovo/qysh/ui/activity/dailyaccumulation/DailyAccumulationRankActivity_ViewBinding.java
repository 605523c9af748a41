/*
 * Connects DailyAccumulationRankActivity to its layout. It looks up each annotated view by id,
 * writes it into the activity's field, and wires the four tab containers to the activity's single
 * onViewClicked. The binding keeps its own references to those containers and to the activity, so
 * that unbind can later detach the listeners and null every field it set. unbind may run once; a
 * second call throws.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

public class DailyAccumulationRankActivity_ViewBinding implements Unbinder {
  public DailyAccumulationRankActivity target;

  public View totalLayout;

  public View weekLayout;

  public View schoolLayout;

  public View classLayout;

  @UiThread
  public DailyAccumulationRankActivity_ViewBinding(DailyAccumulationRankActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyAccumulationRankActivity_ViewBinding(final DailyAccumulationRankActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", SingleLineZoomTextView.class);
    target.totalIv = Utils.findRequiredViewAsType(source, R.id.total_iv, "field 'totalIv'", ImageView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", SingleLineZoomTextView.class);
    target.weekIv = Utils.findRequiredViewAsType(source, R.id.week_iv, "field 'weekIv'", ImageView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", SingleLineZoomTextView.class);
    target.schoolIv = Utils.findRequiredViewAsType(source, R.id.school_iv, "field 'schoolIv'", ImageView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", SingleLineZoomTextView.class);
    target.classIv = Utils.findRequiredViewAsType(source, R.id.class_iv, "field 'classIv'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // All four tab containers route to the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.total_layout, "method 'onViewClicked'");
    totalLayout = view;
    // This is Butter Knife's debouncing listener; onViewClicked still applies its own AntiShake
    // check on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_layout, "method 'onViewClicked'");
    weekLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_layout, "method 'onViewClicked'");
    schoolLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_layout, "method 'onViewClicked'");
    classLayout = view;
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
    DailyAccumulationRankActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.totalTv = null;
    target.totalIv = null;
    target.weekTv = null;
    target.weekIv = null;
    target.schoolTv = null;
    target.schoolIv = null;
    target.classTv = null;
    target.classIv = null;
    target.mViewPager = null;

    // Listeners are removed so the views no longer hold the anonymous classes that point back at
    // the activity.
    totalLayout.setOnClickListener(null);
    totalLayout = null;
    weekLayout.setOnClickListener(null);
    weekLayout = null;
    schoolLayout.setOnClickListener(null);
    schoolLayout = null;
    classLayout.setOnClickListener(null);
    classLayout = null;
  }
}
