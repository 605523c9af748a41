/*
 * Binds the add-collection screen's views to CollectionBookAddActivity's fields and routes taps on
 * the save button to its onClick. Lookups happen once in the constructor and fail if a required
 * view is missing. unbind clears the fields and the save listener, and it can run only once.
 */
package com.galrovo.qysh.ui.activity.home.collection;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CollectionBookAddActivity_ViewBinding implements Unbinder {
  public CollectionBookAddActivity target;

  /**
   * Keeps the save button so unbind can detach its listener.
   */
  public View view7f090499;

  @UiThread
  public CollectionBookAddActivity_ViewBinding(CollectionBookAddActivity target) {
    // Views are looked up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionBookAddActivity_ViewBinding(final CollectionBookAddActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.textCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'textCountTv'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.m_flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    view7f090499 = view;
    // The debouncing listener turns rapid taps on save into one onClick, so a double tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBookAddActivity target = this.target;
    // Guards against a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.contentEt = null;
    target.textCountTv = null;
    target.mFlowlayout = null;
    target.saveTv = null;
    target.mTitleTv = null;

    view7f090499.setOnClickListener(null);
    view7f090499 = null;
  }
}
