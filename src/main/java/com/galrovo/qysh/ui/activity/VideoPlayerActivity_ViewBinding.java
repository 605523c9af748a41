/*
 * Connects VideoPlayerActivity's player and header fields to views in its layout and clears them
 * again. The one-argument constructor searches the activity's window decor view, and each lookup
 * by id fails when a view is missing or of the wrong type. unbind nulls the target first, so a
 * second call throws instead of clearing twice.
 */
package com.galrovo.qysh.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  public VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoplayer'", JZVideoPlayerStandard.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoplayer = null;
    target.headerView = null;
  }
}
