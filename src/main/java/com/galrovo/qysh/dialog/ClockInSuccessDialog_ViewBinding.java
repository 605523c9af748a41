/*
 * ButterKnife binding for ClockInSuccessDialog: the constructor looks up the required content_tv
 * view into the dialog's contentTv field and routes clicks on enter_tv to the dialog's
 * onViewClicked, and unbind undoes both. The binding must exist before the dialog touches
 * contentTv, and unbind may run only once.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class ClockInSuccessDialog_ViewBinding implements Unbinder {
  public ClockInSuccessDialog target;

  public View enterTvView;

  @UiThread
  public ClockInSuccessDialog_ViewBinding(ClockInSuccessDialog target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.enter_tv, "method 'onViewClicked'");
    enterTvView = view;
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
    ClockInSuccessDialog target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than clearing
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    enterTvView.setOnClickListener(null);
    enterTvView = null;
  }
}
