/*
 * Connects IdiomsLianLoseDialog to its inflated view. The constructor looks up stage_tv and
 * mRecyclerView into the dialog's fields, and wires cancel_iv, try_again_tv and share_tv to
 * onViewClicked through DebouncingOnClickListener. The clicked views are kept in fields so unbind
 * can remove their listeners and drop each reference. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class IdiomsLianLoseDialog_ViewBinding implements Unbinder {
  public IdiomsLianLoseDialog target;

  public View view7f0900ea;

  public View view7f0905fb;

  public View view7f09050b;

  @UiThread
  public IdiomsLianLoseDialog_ViewBinding(IdiomsLianLoseDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field or method if the view is
    // missing.
    target.stageTv = Utils.findRequiredViewAsType(source, R.id.stage_tv, "field 'stageTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onViewClicked'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.try_again_tv, "method 'onViewClicked'");
    view7f0905fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClicked'");
    view7f09050b = view;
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
    IdiomsLianLoseDialog target = this.target;
    // target is nulled before the fields are cleared, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stageTv = null;
    target.mRecyclerView = null;

    // Each stored view has its listener removed and is then released, so the views no longer call
    // back into the dialog.
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
  }
}
