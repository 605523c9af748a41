/*
 * Fills the four view fields of one TextInventoryTaskAdapter.TextInventoryTaskHolder from its item
 * view, and clears them again in unbind. ButterKnife.bind in the holder's constructor reaches this
 * class by its name, so binding happens before the holder uses mRecyclerView.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TextInventoryTaskAdapter$TextInventoryTaskHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; unbind sets this to null to mark the bindings as
   * cleared.
   */
  public TextInventoryTaskAdapter.TextInventoryTaskHolder target;

  @UiThread
  public TextInventoryTaskAdapter$TextInventoryTaskHolder_ViewBinding(
      TextInventoryTaskAdapter.TextInventoryTaskHolder target, View source) {
    this.target = target;

    // Each lookup requires the id under source and casts the view to the given type; a missing
    // view or a wrong type throws IllegalStateException naming the quoted field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.taskFlowlayout = Utils.findRequiredViewAsType(source, R.id.task_flowlayout, "field 'taskFlowlayout'", TagFlowLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInventoryTaskAdapter.TextInventoryTaskHolder target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
    target.taskFlowlayout = null;
    target.flowLayout = null;
  }
}
