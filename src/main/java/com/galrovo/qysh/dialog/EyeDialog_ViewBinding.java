/*
 * Binds EyeDialog's clock text to clockTv. Taps on the close text go through a debouncing listener
 * to onViewClicked with the tapped view, and the dialog switches on that view's id.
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

public class EyeDialog_ViewBinding implements Unbinder {
  private EyeDialog target;

  private View closeTvView;

  @UiThread
  public EyeDialog_ViewBinding(EyeDialog target, View source) {
    this.target = target;

    View view;
    target.clockTv = Utils.findRequiredViewAsType(source, R.id.clock_tv, "field 'clockTv'", TextView.class);
    // close_tv is looked up only as a click target and is not stored in any dialog field.
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onViewClicked'");
    closeTvView = view;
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
    EyeDialog target = this.target;
    // unbind works once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockTv = null;

    // Detaches the listener so the close view stops calling into the dialog.
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
