/*
 * Connects DictationTaskTextActivity's annotated fields to views in its layout and sends commit
 * clicks to onViewClicked; unbind undoes this. Each required lookup fails if the id is missing
 * from the source view or has the wrong type.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class DictationTaskTextActivity_ViewBinding implements Unbinder {
  public DictationTaskTextActivity target;

  /**
   * Holds the commit view so unbind can detach its listener.
   */
  public View view7f09013e;

  @UiThread
  public DictationTaskTextActivity_ViewBinding(DictationTaskTextActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationTaskTextActivity_ViewBinding(final DictationTaskTextActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.m_flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f09013e = view;
    // Debouncing listener; the handler takes no view, since only one button is bound.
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
    DictationTaskTextActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.countTv = null;
    target.mFlowlayout = null;
    target.commitTv = null;

    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
  }
}
