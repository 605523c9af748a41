/*
 * Binds the five view fields of an accumulation card holder to views in the card layout and clears
 * them again on unbind. The constructor must run before the holder's fields are used. Unbind sets
 * every field back to null and may run once per binding.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class MineAccumulateCardAdapter$MineAccumulateCardHolder_ViewBinding implements Unbinder {
  public MineAccumulateCardAdapter.MineAccumulateCardHolder target;

  @UiThread
  public MineAccumulateCardAdapter$MineAccumulateCardHolder_ViewBinding(
      MineAccumulateCardAdapter.MineAccumulateCardHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // findRequiredView is used without a type check because totalQuantityView is declared as a
    // plain View; the same holds for accumulatedView below.
    target.totalQuantityView = Utils.findRequiredView(source, R.id.total_quantity_view, "field 'totalQuantityView'");
    target.accumulatedCountTv = Utils.findRequiredViewAsType(source, R.id.accumulated_count_tv, "field 'accumulatedCountTv'", TextView.class);
    target.accumulatedView = Utils.findRequiredView(source, R.id.accumulated_view, "field 'accumulatedView'");
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccumulateCardAdapter.MineAccumulateCardHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.totalQuantityView = null;
    target.accumulatedCountTv = null;
    target.accumulatedView = null;
    target.barLayout = null;
  }
}
