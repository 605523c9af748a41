/*
 * Connects the activity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each view by id and assigns it to the matching field, and the three
 * clickable views get listeners that forward to onViewClicked. Those three views are also kept
 * here so that unbind can detach their listeners. unbind clears every field and listener, and a
 * second call throws.
 */
package com.galrovo.qysh.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galrovo.qysh.widget.calendarview.CalendarLayout;
import com.galrovo.qysh.widget.calendarview.CalendarView;

public class KnowledgeClockInActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private KnowledgeClockInActivity target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View studyBeansTvView;
  private View calendarDownIvView;
  private View commitTvView;

  @UiThread
  public KnowledgeClockInActivity_ViewBinding(KnowledgeClockInActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeClockInActivity_ViewBinding(final KnowledgeClockInActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.continuousSignDaysTv = Utils.findRequiredViewAsType(source, R.id.continuous_sign_days_tv, "field 'continuousSignDaysTv'", TextView.class);
    target.continuousSignLayout = Utils.findRequiredViewAsType(source, R.id.continuous_sign_layout, "field 'continuousSignLayout'", LinearLayout.class);
    // Looked up as a plain View and cast afterward, because the same reference also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.study_beans_tv, "field 'studyBeansTv' and method 'onViewClicked'");
    target.studyBeansTv = Utils.castView(view, R.id.study_beans_tv, "field 'studyBeansTv'", TextView.class);
    studyBeansTvView = view;
    // A DebouncingOnClickListener suppresses rapid repeat taps before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yearMonthTv = Utils.findRequiredViewAsType(source, R.id.year_month_tv, "field 'yearMonthTv'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_View, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.calendar_down_iv, "field 'calendarDownIv' and method 'onViewClicked'");
    target.calendarDownIv = Utils.castView(view, R.id.calendar_down_iv, "field 'calendarDownIv'", ImageView.class);
    calendarDownIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.todayStudyBeanTv = Utils.findRequiredViewAsType(source, R.id.today_study_bean_tv, "field 'todayStudyBeanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_Layout, "field 'calendarLayout'", CalendarLayout.class);
    target.todayStudyBeanTipLayout = Utils.findRequiredViewAsType(source, R.id.today_study_bean_tip_layout, "field 'todayStudyBeanTipLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeClockInActivity target = this.target;
    // Reading target into a local and then clearing the field makes a second unbind fail here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.continuousSignDaysTv = null;
    target.continuousSignLayout = null;
    target.studyBeansTv = null;
    target.yearMonthTv = null;
    target.calendarView = null;
    target.calendarDownIv = null;
    target.mRecyclerView = null;
    target.todayStudyBeanTv = null;
    target.commitTv = null;
    target.contentLayout = null;
    target.nestedScrollView = null;
    target.calendarLayout = null;
    target.todayStudyBeanTipLayout = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    studyBeansTvView.setOnClickListener(null);
    studyBeansTvView = null;
    calendarDownIvView.setOnClickListener(null);
    calendarDownIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
