/*
 * Connects the wrong-book home screen's layout to its activity. Three display fields are filled by
 * required lookups. The two navigation buttons are bound only for clicks, and both go to one
 * onViewClicked handler that tells them apart by id. unbind undoes this once, nulling the fields
 * and detaching both listeners.
 */
package com.galrovo.qysh.ui.activity.wrong;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.galrovo.qysh.widget.SingleLineZoomTextView;

public class WrongBookActivity_ViewBinding implements Unbinder {
  public WrongBookActivity target;

  /**
   * The button views are not fields on the activity, so the binding keeps them here in order to
   * remove their listeners later.
   */
  public View unfixView;

  public View viewFixedView;

  @UiThread
  public WrongBookActivity_ViewBinding(WrongBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongBookActivity_ViewBinding(final WrongBookActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", SingleLineZoomTextView.class);
    target.fixedCountTv = Utils.findRequiredViewAsType(source, R.id.fixed_count_tv, "field 'fixedCountTv'", SingleLineZoomTextView.class);
    View view;
    // Bound only for its click; the description string appears in the exception if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.unfix_tv, "method 'onViewClicked'");
    unfixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the shared handler can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fixed_tv, "method 'onViewClicked'");
    viewFixedView = view;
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
    WrongBookActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.numberTv = null;
    target.fixedCountTv = null;

    unfixView.setOnClickListener(null);
    unfixView = null;
    viewFixedView.setOnClickListener(null);
    viewFixedView = null;
  }
}
