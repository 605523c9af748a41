/*
 * Fills the four view fields of an ExercisesTaskItemLinkHolder from its row and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's name and runs the
 * constructor, so the fields are set before the adapter binds any data, and unbind sets the same
 * fields back to null.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.MLImageView;

public class ExercisesTaskItemLinkAdapter$ExercisesTaskItemLinkHolder_ViewBinding implements Unbinder {
  public ExercisesTaskItemLinkAdapter.ExercisesTaskItemLinkHolder target;

  @UiThread
  public ExercisesTaskItemLinkAdapter$ExercisesTaskItemLinkHolder_ViewBinding(ExercisesTaskItemLinkAdapter.ExercisesTaskItemLinkHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with the quoted field name in the
    // message.
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", MLImageView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesTaskItemLinkAdapter.ExercisesTaskItemLinkHolder target = this.target;
    // Because target is emptied before the fields are cleared, a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTv = null;
    target.leftIv = null;
    target.leftLayout = null;
    target.rightTv = null;
  }
}
