/*
 * Looks up the unit label and the nested list of a piece row by ID and stores them in the holder.
 * unbind clears both fields and the target, and a second call throws.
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

public class AccumulatedDetailPieceAdapter$AccumulatedDetailPieceHolder_ViewBinding implements Unbinder {
  public AccumulatedDetailPieceAdapter.AccumulatedDetailPieceHolder target;

  @UiThread
  public AccumulatedDetailPieceAdapter$AccumulatedDetailPieceHolder_ViewBinding(AccumulatedDetailPieceAdapter.AccumulatedDetailPieceHolder target,
      View source) {
    this.target = target;

    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    // The nested list must be a RecyclerView, or the lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulatedDetailPieceAdapter.AccumulatedDetailPieceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unitTv = null;
    target.mRecyclerView = null;
  }
}
