/*
 * Connects a ReciteTaskActivity to its layout by finding seven views by id and storing them in the
 * activity's fields, and routes debounced clicks on the record layout to the activity's
 * no-argument onViewClicked. unbind must follow exactly once: it clears the fields and detaches
 * the listener, and a second call throws.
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

public class ReciteTaskActivity_ViewBinding implements Unbinder {
  public ReciteTaskActivity target;

  /**
   * Kept so unbind can remove the listener from the record layout.
   */
  public View recordLayoutView;

  @UiThread
  public ReciteTaskActivity_ViewBinding(ReciteTaskActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciteTaskActivity_ViewBinding(final ReciteTaskActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.taskTextTv = Utils.findRequiredViewAsType(source, R.id.task_text_tv, "field 'taskTextTv'", TextView.class);
    target.noTextLayout = Utils.findRequiredViewAsType(source, R.id.no_text_layout, "field 'noTextLayout'", LinearLayout.class);
    target.recordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'recordIv'", ImageView.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    // One View instance becomes the recordLayout field and gets the listener; a missing id or a
    // wrong type stops binding with the quoted description.
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    recordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, because this onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteTaskActivity target = this.target;
    // The first call nulls target, so this detects a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.taskTextTv = null;
    target.noTextLayout = null;
    target.recordIv = null;
    target.recordTv = null;
    target.recordLayout = null;
    target.timeTv = null;

    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;
  }
}
