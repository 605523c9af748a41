/*
 * Binds seven views of PlayAudioActivity from a root view into its fields and makes the pause
 * button call the activity's no-argument onViewClicked. Each lookup throws at once if its id is
 * missing or the view has another type. The pause view is also kept in a field of its own, so
 * unbind can remove its listener after clearing the activity's fields. unbind may run only once.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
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

public class PlayAudioActivity_ViewBinding implements Unbinder {
  public PlayAudioActivity target;

  /**
   * Held separately from target.pauseIv so the listener can still be detached once that field is
   * null.
   */
  public View viewPauseIv;

  @UiThread
  public PlayAudioActivity_ViewBinding(PlayAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayAudioActivity_ViewBinding(final PlayAudioActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.pause_iv, "field 'pauseIv' and method 'onViewClicked'");
    target.pauseIv = Utils.castView(view, R.id.pause_iv, "field 'pauseIv'", ImageView.class);
    viewPauseIv = view;
    // The debounced listener ignores a repeat tap that arrives before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view argument is passed, since the pause button is the only clickable view here.
        target.onViewClicked();
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.m_seekBar, "field 'mSeekBar'", SeekBar.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.content_ScrollView, "field 'contentScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayAudioActivity target = this.target;
    // A null target marks an earlier unbind, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.pauseIv = null;
    target.mSeekBar = null;
    target.timeTv = null;
    target.contentTv = null;
    target.mRecyclerView = null;
    target.contentScrollView = null;

    viewPauseIv.setOnClickListener(null);
    viewPauseIv = null;
  }
}
