/*
 * Connects a MineDynamicDateHolder's dateTv and mRecyclerView fields to their views in the row
 * layout, finding each by id and checking its type. unbind sets them back to null.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class MineDynamicDateAdapter$MineDynamicDateHolder_ViewBinding implements Unbinder {
  public MineDynamicDateAdapter.MineDynamicDateHolder target;

  @UiThread
  public MineDynamicDateAdapter$MineDynamicDateHolder_ViewBinding(MineDynamicDateAdapter.MineDynamicDateHolder target,
      View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDynamicDateAdapter.MineDynamicDateHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.mRecyclerView = null;
  }
}
