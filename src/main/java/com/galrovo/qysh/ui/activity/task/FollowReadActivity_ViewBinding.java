/*
 * Connects the views of FollowReadActivity's layout to that activity's fields. Clicks on three
 * layouts (record, next and play-audio) are routed to the activity's onViewClicked. Each lookup is
 * required, so a missing id fails when binding. The three clickable views are stored so unbind can
 * remove their listeners, and then every bound field is set to null.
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

public class FollowReadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to stop a repeat call.
   */
  public FollowReadActivity target;

  /**
   * These fields exist only so unbind can reach the views whose click listeners it must remove.
   */
  public View recordLayoutView;

  public View nextLayoutView;

  public View playAudioLayoutView;

  @UiThread
  public FollowReadActivity_ViewBinding(FollowReadActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowReadActivity_ViewBinding(final FollowReadActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are bound by id and cast type; a view of the wrong class fails here too, not
    // later.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.readRightIv = Utils.findRequiredViewAsType(source, R.id.read_right_iv, "field 'readRightIv'", ImageView.class);
    target.readRightTv = Utils.findRequiredViewAsType(source, R.id.read_right_tv, "field 'readRightTv'", TextView.class);
    target.readErrorIv = Utils.findRequiredViewAsType(source, R.id.read_error_iv, "field 'readErrorIv'", ImageView.class);
    target.readErrorTv = Utils.findRequiredViewAsType(source, R.id.read_error_tv, "field 'readErrorTv'", TextView.class);
    target.readOmitIv = Utils.findRequiredViewAsType(source, R.id.read_omit_iv, "field 'readOmitIv'", ImageView.class);
    target.readOmitTv = Utils.findRequiredViewAsType(source, R.id.read_omit_tv, "field 'readOmitTv'", TextView.class);
    target.playAudioTv = Utils.findRequiredViewAsType(source, R.id.play_audio_tv, "field 'playAudioTv'", TextView.class);
    target.recordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'recordIv'", ImageView.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    // The record layout is both a field and a click source, so the view is kept in
    // recordLayoutView.
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    recordLayoutView = view;
    // The click is debounced before it is passed on, so rapid double taps reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'nextTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    // This layout's list id is m_recyclerView, unlike the mRecyclerView id in the other binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'nextIv'", ImageView.class);
    // The next layout is bound the same way as the record layout.
    view = Utils.findRequiredView(source, R.id.next_layout, "field 'nextLayout' and method 'onViewClicked'");
    target.nextLayout = Utils.castView(view, R.id.next_layout, "field 'nextLayout'", LinearLayout.class);
    nextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playAudioIv = Utils.findRequiredViewAsType(source, R.id.play_audio_iv, "field 'playAudioIv'", ImageView.class);
    // The play-audio layout is the third and last clickable view; playAudioIv and playAudioTv are
    // bound only as fields.
    view = Utils.findRequiredView(source, R.id.play_audio_layout, "field 'playAudioLayout' and method 'onViewClicked'");
    target.playAudioLayout = Utils.castView(view, R.id.play_audio_layout, "field 'playAudioLayout'", LinearLayout.class);
    playAudioLayoutView = view;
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
    FollowReadActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the activity no longer holds these views.
    target.headerView = null;
    target.readRightIv = null;
    target.readRightTv = null;
    target.readErrorIv = null;
    target.readErrorTv = null;
    target.readOmitIv = null;
    target.readOmitTv = null;
    target.playAudioTv = null;
    target.recordIv = null;
    target.recordTv = null;
    target.recordLayout = null;
    target.nextTv = null;
    target.timeTv = null;
    target.scoreTv = null;
    target.scoreLayout = null;
    target.mRecyclerView = null;
    target.nextIv = null;
    target.nextLayout = null;
    target.playAudioIv = null;
    target.playAudioLayout = null;

    // Each listener is detached before its reference is dropped, so no click can reach the
    // activity after unbind.
    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;
    nextLayoutView.setOnClickListener(null);
    nextLayoutView = null;
    playAudioLayoutView.setOnClickListener(null);
    playAudioLayoutView = null;
  }
}
