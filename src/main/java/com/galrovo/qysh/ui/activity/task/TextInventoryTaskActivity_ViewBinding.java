/*
 * Fills the activity's view fields by looking up their ids under a root view, and routes clicks on
 * the commit button to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind clears the fields and the click listener, and it can run only once.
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

public class TextInventoryTaskActivity_ViewBinding implements Unbinder {
  public TextInventoryTaskActivity target;

  public View commitTvView;

  @UiThread
  public TextInventoryTaskActivity_ViewBinding(TextInventoryTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextInventoryTaskActivity_ViewBinding(final TextInventoryTaskActivity target, View source
      ) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the field name
    // in the message identifies the failing binding.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", 
        HeaderView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", 
        TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", 
        TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", 
        RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    // The commit view is kept so that unbind can remove its click listener.
    commitTvView = view;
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
    TextInventoryTaskActivity target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.titleTv = null;
    target.tipTv = null;
    target.mRecyclerView = null;
    target.commitTv = null;

    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
