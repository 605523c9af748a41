/*
 * Connects ParentsRewardActivity's annotated fields to views found by id under a root view. It
 * routes clicks on the record and receive views to the activity's onClick. The constructor fills
 * the fields and installs the listeners. unbind nulls the fields, detaches the listeners and drops
 * the target, and it may be called only once.
 */
package com.galrovo.qysh.ui.activity.home.reward;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SugarBeanWaterView;

public class ParentsRewardActivity_ViewBinding implements Unbinder {
  public ParentsRewardActivity target;

  /**
   * Holds the clickable views so that unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  public View seeRecordView;
  public View receiveView;

  @UiThread
  public ParentsRewardActivity_ViewBinding(ParentsRewardActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentsRewardActivity_ViewBinding(final ParentsRewardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change surfaces here at bind time.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.beanCountRecyclerView = Utils.findRequiredViewAsType(source, R.id.bean_count_RecyclerView, "field 'beanCountRecyclerView'", RecyclerView.class);
    // The view is looked up once and used for both the field and the listener; castView then
    // checks its type against TextView.
    view = Utils.findRequiredView(source, R.id.see_record_tv, "field 'seeRecordTv' and method 'onClick'");
    target.seeRecordTv = Utils.castView(view, R.id.see_record_tv, "field 'seeRecordTv'", TextView.class);
    seeRecordView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.receive_tv, "field 'receiveTv' and method 'onClick'");
    target.receiveTv = Utils.castView(view, R.id.receive_tv, "field 'receiveTv'", TextView.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.openAppTv = Utils.findRequiredViewAsType(source, R.id.open_app_tv, "field 'openAppTv'", TextView.class);
    target.mBeanWaterView = Utils.findRequiredViewAsType(source, R.id.m_bean_water_view, "field 'mBeanWaterView'", SugarBeanWaterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentsRewardActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.beanCountRecyclerView = null;
    target.seeRecordTv = null;
    target.mRecyclerView = null;
    target.receiveTv = null;
    target.openAppTv = null;
    target.mBeanWaterView = null;

    // Removes the listeners that capture the activity, so the views no longer reach it after
    // unbinding.
    seeRecordView.setOnClickListener(null);
    seeRecordView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}
