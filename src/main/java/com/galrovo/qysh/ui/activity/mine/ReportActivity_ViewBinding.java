/*
 * Binds ReportActivity's three fields by id from a root view and routes submit clicks to
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as the root, and unbind may run only once.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class ReportActivity_ViewBinding implements Unbinder {
  public ReportActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's submitTv field is
   * cleared.
   */
  public View submitView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.reportEt = Utils.findRequiredViewAsType(source, R.id.report_et, "field 'reportEt'", EditText.class);
    // Found once as a plain View so the same instance is cast into submitTv and given the
    // listener. A missing id throws here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitView = view;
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
    ReportActivity target = this.target;
    // this.target is nulled right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.reportEt = null;
    target.submitTv = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
