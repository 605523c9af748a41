/*
 * Binds the idiom-chain game screen's header, two recycler views, clock text, time progress bar
 * and scroll view by id, and sends clicks on the hint text view to onViewClicked. Only the hint
 * view gets a listener, so only it is kept, in view7f09024b, for unbind to detach. unbind clears
 * every bound field and throws if called again.
 */
package com.galrovo.qysh.ui.activity.games;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.ChildTouchableNestedScrollView;
import com.galrovo.qysh.widget.HeaderView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class IdiomsLianActivity_ViewBinding implements Unbinder {
  public IdiomsLianActivity target;

  public View view7f09024b;

  @UiThread
  public IdiomsLianActivity_ViewBinding(IdiomsLianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdiomsLianActivity_ViewBinding(final IdiomsLianActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
    target.clockTv = Utils.findRequiredViewAsType(source, R.id.clock_tv, "field 'clockTv'", TextView.class);
    target.timePb = Utils.findRequiredViewAsType(source, R.id.time_pb, "field 'timePb'", ZzHorizontalProgressBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ChildTouchableNestedScrollView.class);
    // The hint view is looked up but not stored on the activity, because only a method is bound to
    // it; the description string names that method in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.hint_tv, "method 'onViewClicked'");
    view7f09024b = view;
    // Debouncing drops a click that follows another too closely, so a double tap on the hint
    // reaches onViewClicked once.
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
    IdiomsLianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
    target.recordRv = null;
    target.clockTv = null;
    target.timePb = null;
    target.mScrollView = null;

    // Detaching the listener releases the anonymous listener object, which holds a reference to
    // the activity.
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
  }
}
