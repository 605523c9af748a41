/*
 * Binds TestTaskCompleteActivity's header, title, accuracy, right and error texts, mission list
 * and commit button into the activity's fields, and sends commit clicks to its parameterless
 * onViewClicked. unbind nulls these fields and detaches the listener, and may run only once; a
 * second call throws.
 */
package com.galrovo.qysh.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class TestTaskCompleteActivity_ViewBinding implements Unbinder {
  public TestTaskCompleteActivity target;

  public View commitView;

  @UiThread
  public TestTaskCompleteActivity_ViewBinding(TestTaskCompleteActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestTaskCompleteActivity_ViewBinding(final TestTaskCompleteActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.exerciseRightTv = Utils.findRequiredViewAsType(source, R.id.exercise_right_tv, "field 'exerciseRightTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    // Kept for unbind, which needs the view after the target reference is cleared.
    commitView = view;
    // The debouncing listener turns quick repeated taps into a single commit, so a double tap does
    // not fire two presenter calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestTaskCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.headerView = null;
    target.titleTv = null;
    target.accuracyTv = null;
    target.exerciseRightTv = null;
    target.errorTv = null;
    target.mRecyclerView = null;
    target.commitTv = null;

    // Detaching the listener drops the button's path back to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
