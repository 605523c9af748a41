/*
 * Binds TermsBangResultDialog's seven view fields from a given root view and attaches debounced
 * click listeners on four ids, each calling the dialog's onViewClicked. Three of those ids,
 * cancel, home and share, have no field in the dialog and are bound only for their listeners.
 * There is only the two-argument constructor, so the caller must supply the root view. unbind
 * clears the fields and detaches all four listeners, and it works once; a second call throws
 * IllegalStateException.
 */
package com.galrovo.qysh.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class TermsBangResultDialog_ViewBinding implements Unbinder {
  public TermsBangResultDialog target;

  public View centerBtnView;

  public View cancelView;

  public View homeView;

  public View shareView;

  @UiThread
  public TermsBangResultDialog_ViewBinding(TermsBangResultDialog target, View source) {
    this.target = target;

    View view;
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.typefaceIv = Utils.findRequiredViewAsType(source, R.id.typeface_iv, "field 'typefaceIv'", ImageView.class);
    target.stageTv = Utils.findRequiredViewAsType(source, R.id.stage_tv, "field 'stageTv'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // dividerV is declared as a plain View, so findRequiredView is enough and no type check or
    // cast is needed.
    target.dividerV = Utils.findRequiredView(source, R.id.divider_v, "field 'dividerV'");
    view = Utils.findRequiredView(source, R.id.center_btn_iv, "field 'centerBtnIv' and method 'onViewClicked'");
    target.centerBtnIv = Utils.castView(view, R.id.center_btn_iv, "field 'centerBtnIv'", ImageView.class);
    // centerBtnIv is the only clickable view that is also a dialog field; the raw View is kept
    // here for unbind.
    centerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No dialog field exists for this id; the View is kept here only so unbind can detach its
    // listener, and the same holds for home_iv and share_iv.
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_iv, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onViewClicked'");
    shareView = view;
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
    TermsBangResultDialog target = this.target;
    // Nulling target right after this check makes any later unbind fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusIv = null;
    target.typefaceIv = null;
    target.stageTv = null;
    target.timeLayout = null;
    target.timeTv = null;
    target.dividerV = null;
    target.centerBtnIv = null;

    // Listeners are removed through the held views because three of them have no field in the
    // dialog to reach them by.
    centerBtnView.setOnClickListener(null);
    centerBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
