/*
 * Binds PostActivity's layout views to its fields and sends clicks on the video area, the submit
 * text and the delete icon to onViewClicked, which tells them apart by view ID. Each lookup throws
 * if its view is missing or has the wrong type. The delete icon is bound only for its click and
 * has no field on the target. Its view is still kept here, like the other two clickable views, so
 * unbind can detach all three listeners. unbind clears the target's fields, removes the listeners,
 * and throws if it is called a second time.
 */
package com.galrovo.qysh.ui.activity.activities;

import android.view.View;
import android.widget.EditText;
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

public class PostActivity_ViewBinding implements Unbinder {
  public PostActivity target;

  public View videoLayoutView;

  public View submitTvView;

  public View delIvView;

  @UiThread
  public PostActivity_ViewBinding(PostActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostActivity_ViewBinding(final PostActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The same View object fills the target field and receives the listener.
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayout' and method 'onViewClicked'");
    target.videoLayout = Utils.castView(view, R.id.video_layout, "field 'videoLayout'", ConstraintLayout.class);
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mShapedImageView = Utils.findRequiredViewAsType(source, R.id.mShapedImageView, "field 'mShapedImageView'", ShapedImageView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.length_tv, "field 'lengthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the listener is attached here, because PostActivity declares no field for the delete
    // icon.
    view = Utils.findRequiredView(source, R.id.del_iv, "method 'onViewClicked'");
    delIvView = view;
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
    PostActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.contentEt = null;
    target.mRecyclerView = null;
    target.videoLayout = null;
    target.mShapedImageView = null;
    target.lengthTv = null;
    target.submitTv = null;

    // The listeners are detached so the views no longer hold callbacks into the old activity.
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    delIvView.setOnClickListener(null);
    delIvView = null;
  }
}
