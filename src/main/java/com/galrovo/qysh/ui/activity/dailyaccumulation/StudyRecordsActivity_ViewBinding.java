/*
 * Fills StudyRecordsActivity's header, tab list and pager fields from the layout by id. unbind
 * sets them back to null. It attaches no click handlers.
 */
package com.galrovo.qysh.ui.activity.dailyaccumulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class StudyRecordsActivity_ViewBinding implements Unbinder {
  public StudyRecordsActivity target;

  @UiThread
  public StudyRecordsActivity_ViewBinding(StudyRecordsActivity target) {
    // Looks up the views in the window's decor view, so the ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRecordsActivity_ViewBinding(StudyRecordsActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecordsActivity target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
    target.mViewPager = null;
  }
}
