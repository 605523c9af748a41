/*
 * Binds the training activity's header and RecyclerView fields from the layout by id and clears
 * them on unbind. There are no click handlers, so unbinding only nulls the two fields.
 */
package com.galrovo.qysh.ui.activity.feihualing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class FeihualingTrainActivity_ViewBinding implements Unbinder {
  public FeihualingTrainActivity target;

  @UiThread
  public FeihualingTrainActivity_ViewBinding(FeihualingTrainActivity target) {
    // Uses the window's decor view as the search root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeihualingTrainActivity_ViewBinding(FeihualingTrainActivity target, View source) {
    this.target = target;

    // Both lookups fail at once if the layout lacks the id or holds a view of another class.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingTrainActivity target = this.target;
    // Stops a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
  }
}
