/*
 * Connects the activity's annotated fields to views in its layout and routes taps on the pause
 * button to onViewClicked, and unbind undoes both. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any given root view.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DictationWritePlayAudioActivity_ViewBinding implements Unbinder {
  private DictationWritePlayAudioActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View pauseIvView;

  @UiThread
  public DictationWritePlayAudioActivity_ViewBinding(DictationWritePlayAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationWritePlayAudioActivity_ViewBinding(final DictationWritePlayAudioActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // The pause view is looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.pause_iv, "field 'pauseIv' and method 'onViewClicked'");
    target.pauseIv = Utils.castView(view, R.id.pause_iv, "field 'pauseIv'", ImageView.class);
    pauseIvView = view;
    // DebouncingOnClickListener filters closely repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.m_seekBar, "field 'mSeekBar'", SeekBar.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.m_flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationWritePlayAudioActivity target = this.target;
    // A second unbind fails at once, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity no longer holds its views, and any later use of
    // them throws a NullPointerException.
    target.headerView = null;
    target.pauseIv = null;
    target.mSeekBar = null;
    target.timeTv = null;
    target.countTv = null;
    target.mFlowlayout = null;

    // Removing the listener ends the view's reference back to the activity through doClick.
    pauseIvView.setOnClickListener(null);
    pauseIvView = null;
  }
}
