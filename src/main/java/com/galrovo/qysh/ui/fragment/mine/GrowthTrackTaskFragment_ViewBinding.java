/*
 * Connects the task fragment to its layout. The constructor assigns each required view from the
 * source view to the fragment's public fields, and unbind clears them again. A binder object may
 * be unbound only once.
 */
package com.galrovo.qysh.ui.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrowthTrackTaskFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  public GrowthTrackTaskFragment target;

  @UiThread
  public GrowthTrackTaskFragment_ViewBinding(GrowthTrackTaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, naming the quoted field.
    target.completionRateTv = Utils.findRequiredViewAsType(source, R.id.completion_rate_tv, "field 'completionRateTv'", SingleLineZoomTextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.overdueTv = Utils.findRequiredViewAsType(source, R.id.overdue_tv, "field 'overdueTv'", SingleLineZoomTextView.class);
    target.unfinishedTv = Utils.findRequiredViewAsType(source, R.id.unfinished_tv, "field 'unfinishedTv'", SingleLineZoomTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthTrackTaskFragment target = this.target;
    // Calling unbind twice fails with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields releases them once the view is gone; any later access to them in
    // the fragment throws NullPointerException.
    target.completionRateTv = null;
    target.totalTv = null;
    target.overdueTv = null;
    target.unfinishedTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.dateTv = null;
  }
}
