/*
 * Wires an ActivityLevelsHolder's level label and content layout to the row's views by id, and
 * nulls them again on unbind. A second unbind throws, because the first one clears the target.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SquaredRelativeLayout;

public class ActivityLevelsAdapter$ActivityLevelsHolder_ViewBinding implements Unbinder {
  public ActivityLevelsAdapter.ActivityLevelsHolder target;

  @UiThread
  public ActivityLevelsAdapter$ActivityLevelsHolder_ViewBinding(
      ActivityLevelsAdapter.ActivityLevelsHolder target, View source) {
    this.target = target;

    // The quoted field names appear in the error raised when a required view is missing or has an
    // unexpected type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", SquaredRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLevelsAdapter.ActivityLevelsHolder target = this.target;
    // Guards against a repeated unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.contentLayout = null;
  }
}
