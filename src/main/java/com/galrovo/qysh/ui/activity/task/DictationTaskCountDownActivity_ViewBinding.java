/*
 * Connects DictationTaskCountDownActivity's annotated fields to views in its layout and sends
 * clicks on both buttons to onViewClicked, passing the clicked view; unbind undoes all of this.
 * Each required lookup fails if the id is missing from the source view or has the wrong type.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class DictationTaskCountDownActivity_ViewBinding implements Unbinder {
  public DictationTaskCountDownActivity target;

  /**
   * Keeps the clicked views so unbind can detach their listeners; this one holds btn_right_tv and
   * view7f0900dc holds btn_left_tv.
   */
  public View view7f0900dd;

  public View view7f0900dc;

  @UiThread
  public DictationTaskCountDownActivity_ViewBinding(DictationTaskCountDownActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationTaskCountDownActivity_ViewBinding(final DictationTaskCountDownActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.m_seekBar, "field 'mSeekBar'", SeekBar.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left_tv, "field 'btnLeftTv' and method 'onViewClicked'");
    target.btnLeftTv = Utils.castView(view, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
    view7f0900dc = view;
    // Debouncing listener that passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_tv, "field 'btnRightTv' and method 'onViewClicked'");
    target.btnRightTv = Utils.castView(view, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
    view7f0900dd = view;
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
    DictationTaskCountDownActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mSeekBar = null;
    target.timeTv = null;
    target.btnLeftTv = null;
    target.btnRightTv = null;

    // Clears the listeners so the views no longer hold the activity.
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
