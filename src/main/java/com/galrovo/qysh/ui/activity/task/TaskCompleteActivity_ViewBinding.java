/*
 * Connects TaskCompleteActivity's annotated fields and click handler to views in its layout and
 * undoes that on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each view by ID, failing if a required one is missing or of
 * the wrong type, and routes clicks on the commit view to onViewClicked. unbind clears the
 * activity's view fields and the listener and may be called only once.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class TaskCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public TaskCompleteActivity target;

  /**
   * Kept separately so unbind can remove the listener after the target's field is cleared.
   */
  public View commitTvView;

  @UiThread
  public TaskCompleteActivity_ViewBinding(TaskCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCompleteActivity_ViewBinding(final TaskCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tip1Tv = Utils.findRequiredViewAsType(source, R.id.tip_1_tv, "field 'tip1Tv'", TextView.class);
    target.tip2Tv = Utils.findRequiredViewAsType(source, R.id.tip_2_tv, "field 'tip2Tv'", TextView.class);
    // Looked up as a plain view first because it serves both the field and the click listener; the
    // description names both for error messages.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // The debouncing listener drops clicks that follow an accepted one too closely, so a quick
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCompleteActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.titleTv = null;
    target.tip1Tv = null;
    target.tip2Tv = null;
    target.commitTv = null;

    // Removing the listener drops its reference back to the activity.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
