/*
 * Fills the two text fields of a FeihualingFightHolder from its row when ButterKnife.bind runs in
 * the holder's constructor, and unbind clears them. Both ids must be present in the row layout, or
 * the constructor fails.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class FeihualingFightAdapter$FeihualingFightHolder_ViewBinding implements Unbinder {
  public FeihualingFightAdapter.FeihualingFightHolder target;

  @UiThread
  public FeihualingFightAdapter$FeihualingFightHolder_ViewBinding(FeihualingFightAdapter.FeihualingFightHolder target,
      View source) {
    this.target = target;

    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingFightAdapter.FeihualingFightHolder target = this.target;
    // Guards against a second unbind; target is emptied before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTv = null;
    target.rightTv = null;
  }
}
