/*
 * Connects a FilterTextAdapter.FilterTextHolder to its item view. The constructor looks up the
 * unit label and the nested list by id and stores them on the holder. unbind later sets those
 * fields back to null, and target is kept so that unbind can run only once.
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

public class FilterTextAdapter$FilterTextHolder_ViewBinding implements Unbinder {
  private FilterTextAdapter.FilterTextHolder target;

  @UiThread
  public FilterTextAdapter$FilterTextHolder_ViewBinding(FilterTextAdapter.FilterTextHolder target,
      View source) {
    this.target = target;

    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTextAdapter.FilterTextHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unitTv = null;
    target.mRecyclerView = null;
  }
}
