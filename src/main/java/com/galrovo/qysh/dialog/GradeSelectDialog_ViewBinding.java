/*
 * ButterKnife binding for GradeSelectDialog: it fills mRecyclerView and sends close_iv taps to
 * onViewClicked. unbind nulls the field, removes that listener and throws if it is called again.
 * There is only a constructor that takes an explicit source view, since the dialog supplies its
 * own inflated view.
 */
package com.galrovo.qysh.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class GradeSelectDialog_ViewBinding implements Unbinder {
  public GradeSelectDialog target;

  /**
   * close_iv has no field on the dialog, so this is the only reference unbind can use to detach
   * its listener.
   */
  public View closeIvClick;

  @UiThread
  public GradeSelectDialog_ViewBinding(final GradeSelectDialog target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no mRecyclerView ID, so the layout must contain
    // it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvClick = view;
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
    GradeSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    closeIvClick.setOnClickListener(null);
    closeIvClick = null;
  }
}
