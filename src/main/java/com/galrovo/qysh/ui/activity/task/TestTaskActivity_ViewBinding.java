/*
 * Looks up the views of a TestTaskActivity layout, stores them in the activity's fields and routes
 * the two buttons' clicks to its onViewClicked method, then undoes all of this in unbind. The
 * constructor must run before the activity touches those fields. unbind may run only once per
 * binding, because it nulls target and a second call throws.
 */
package com.galrovo.qysh.ui.activity.task;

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
import com.galrovo.qysh.widget.HeaderView;

public class TestTaskActivity_ViewBinding implements Unbinder {
  public TestTaskActivity target;

  public View btnLeftView;

  public View btnRightView;

  @UiThread
  public TestTaskActivity_ViewBinding(TestTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; a required id that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestTaskActivity_ViewBinding(final TestTaskActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.task_type_tv, "field 'taskTypeTv'", TextView.class);
    target.deadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'deadlineTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.studyIv = Utils.findRequiredViewAsType(source, R.id.study_iv, "field 'studyIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left_tv, "field 'btnLeftTv' and method 'onViewClicked'");
    target.btnLeftTv = Utils.castView(view, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
    // The raw view is kept here because unbind needs it to detach the listener after target's
    // fields are nulled.
    btnLeftView = view;
    // ButterKnife's debouncing listener drops further clicks until the first has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons call the same handler; the clicked view is passed so the handler can tell
        // them apart by id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_tv, "field 'btnRightTv' and method 'onViewClicked'");
    target.btnRightTv = Utils.castView(view, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.completedIv = Utils.findRequiredViewAsType(source, R.id.completed_iv, "field 'completedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind stop at the check above instead of failing on
    // the already-nulled button views.
    this.target = null;

    target.headerView = null;
    target.nameTv = null;
    target.taskTypeTv = null;
    target.deadlineTv = null;
    target.countTv = null;
    target.studyIv = null;
    target.btnLeftTv = null;
    target.btnRightTv = null;
    target.bottomLayout = null;
    target.completedIv = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
