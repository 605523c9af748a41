/*
 * Connects DictationWriteActivity's view fields and its click handler to views found under a root
 * view, and reverses that on unbind. The one-argument constructor uses the window's decor view as
 * the root. Each required lookup fails if the id is missing or the view has the wrong type, so the
 * layout must contain every listed id. The three clickable views forward clicks to onViewClicked
 * and are kept so unbind can detach their listeners.
 */
package com.galrovo.qysh.ui.activity.task;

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

public class DictationWriteActivity_ViewBinding implements Unbinder {
  public DictationWriteActivity target;

  /**
   * Held only so unbind can clear these views' click listeners.
   */
  public View btnLeftTvView;
  public View btnRightTvView;
  public View toCardTvView;

  @UiThread
  public DictationWriteActivity_ViewBinding(DictationWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationWriteActivity_ViewBinding(final DictationWriteActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.task_type_tv, "field 'taskTypeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.studyIv = Utils.findRequiredViewAsType(source, R.id.study_iv, "field 'studyIv'", ImageView.class);
    // The view is looked up once and then cast, because the same view serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_left_tv, "field 'btnLeftTv' and method 'onViewClicked'");
    target.btnLeftTv = Utils.castView(view, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
    btnLeftTvView = view;
    // Each click is passed to onViewClicked, which switches on the view id to tell the three
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_tv, "field 'btnRightTv' and method 'onViewClicked'");
    target.btnRightTv = Utils.castView(view, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
    btnRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.completedIv = Utils.findRequiredViewAsType(source, R.id.completed_iv, "field 'completedIv'", ImageView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.countListLayout = Utils.findRequiredViewAsType(source, R.id.count_list_layout, "field 'countListLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_card_tv, "field 'toCardTv' and method 'onViewClicked'");
    target.toCardTv = Utils.castView(view, R.id.to_card_tv, "field 'toCardTv'", TextView.class);
    toCardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // emptyView is declared as a plain View, so no cast is needed.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationWriteActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.nameTv = null;
    target.taskTypeTv = null;
    target.contentTv = null;
    target.studyIv = null;
    target.btnLeftTv = null;
    target.btnRightTv = null;
    target.bottomLayout = null;
    target.completedIv = null;
    target.countTv = null;
    target.mRecyclerView = null;
    target.countListLayout = null;
    target.toCardTv = null;
    target.emptyView = null;

    // Removing the listeners stops the views from reaching the activity through the click handlers
    // after unbind.
    btnLeftTvView.setOnClickListener(null);
    btnLeftTvView = null;
    btnRightTvView.setOnClickListener(null);
    btnRightTvView = null;
    toCardTvView.setOnClickListener(null);
    toCardTvView = null;
  }
}
