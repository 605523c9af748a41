/*
 * Binds six views of PrepareDictationTaskActivity from a root view into its fields and routes
 * clicks on the start layout to the activity's onViewClicked. Each lookup throws at once if its id
 * is missing or the view has another type. unbind clears the fields, detaches the listener and may
 * run only once.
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

public class PrepareDictationTaskActivity_ViewBinding implements Unbinder {
  public PrepareDictationTaskActivity target;

  /**
   * Kept apart from target.startLayout so unbind can detach the listener after that field is set
   * to null.
   */
  public View viewStartLayout;

  @UiThread
  public PrepareDictationTaskActivity_ViewBinding(PrepareDictationTaskActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareDictationTaskActivity_ViewBinding(final PrepareDictationTaskActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.dictationIv = Utils.findRequiredViewAsType(source, R.id.dictation_iv, "field 'dictationIv'", ImageView.class);
    target.taskTextTv = Utils.findRequiredViewAsType(source, R.id.task_text_tv, "field 'taskTextTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.startIv = Utils.findRequiredViewAsType(source, R.id.start_iv, "field 'startIv'", ImageView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    // Fetched untyped and cast afterwards, so one view object is stored, given the listener and
    // assigned to the field.
    view = Utils.findRequiredView(source, R.id.start_layout, "field 'startLayout' and method 'onViewClicked'");
    target.startLayout = Utils.castView(view, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    viewStartLayout = view;
    // A repeat click that lands before clicks are re-enabled is dropped, so it does not flip the
    // activity's memory-write start state a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareDictationTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.dictationIv = null;
    target.taskTextTv = null;
    target.tipTv = null;
    target.startIv = null;
    target.startTv = null;
    target.startLayout = null;

    viewStartLayout.setOnClickListener(null);
    viewStartLayout = null;
  }
}
