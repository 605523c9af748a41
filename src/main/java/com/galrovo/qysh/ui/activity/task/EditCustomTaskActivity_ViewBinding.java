/*
 * Connects the views of EditCustomTaskActivity's layout to its fields, and routes clicks on four
 * views to its onViewClicked. Every lookup is required, so a layout without one of these ids fails
 * at bind time. The clickable views are kept in fields so unbind can detach their listeners.
 * unbind then nulls the activity's view fields, and it may only be called once.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class EditCustomTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value marks bindings that are already
   * released.
   */
  public EditCustomTaskActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  public View videoUpdateIvView;

  public View videoIvView;

  public View submitTvView;

  public View videoDelIvView;

  @UiThread
  public EditCustomTaskActivity_ViewBinding(EditCustomTaskActivity target) {
    // With no root given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCustomTaskActivity_ViewBinding(final EditCustomTaskActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleLengthTv = Utils.findRequiredViewAsType(source, R.id.title_length_tv, "field 'titleLengthTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up once, then used both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.video_update_iv, "field 'videoUpdateIv' and method 'onViewClicked'");
    target.videoUpdateIv = Utils.castView(view, R.id.video_update_iv, "field 'videoUpdateIv'", ImageView.class);
    videoUpdateIvView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so it works
    // together with the AntiShake check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
    target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ShapedImageView.class);
    videoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", ConstraintLayout.class);
    target.videoLengthTv = Utils.findRequiredViewAsType(source, R.id.video_length_tv, "field 'videoLengthTv'", TextView.class);
    target.submitTypeTv = Utils.findRequiredViewAsType(source, R.id.submit_type_tv, "field 'submitTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete icon has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.video_del_iv, "method 'onViewClicked'");
    videoDelIvView = view;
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
    // Read into a local first so the fields can be cleared after this.target is nulled.
    EditCustomTaskActivity target = this.target;
    // A second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.titleTv = null;
    target.titleLengthTv = null;
    target.contentEt = null;
    target.mRecyclerView = null;
    target.videoUpdateIv = null;
    target.videoIv = null;
    target.videoLayout = null;
    target.videoLengthTv = null;
    target.submitTypeTv = null;
    target.submitTv = null;

    // Listeners are removed so the views stop calling into the unbound activity.
    videoUpdateIvView.setOnClickListener(null);
    videoUpdateIvView = null;
    videoIvView.setOnClickListener(null);
    videoIvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    videoDelIvView.setOnClickListener(null);
    videoDelIvView = null;
  }
}
