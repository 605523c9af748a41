/*
 * Looks up the level label and the nested RecyclerView of a training level item and assigns them
 * to the holder, then clears them on unbind. The holder configures mRecyclerView right after
 * binding, so both ids must exist in the layout. unbind throws IllegalStateException if it is
 * called twice.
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

public class FeihualingTrainLevelAdapter$FeihualingTrainLevelHolder_ViewBinding implements Unbinder {
  public FeihualingTrainLevelAdapter.FeihualingTrainLevelHolder target;

  @UiThread
  public FeihualingTrainLevelAdapter$FeihualingTrainLevelHolder_ViewBinding(
      FeihualingTrainLevelAdapter.FeihualingTrainLevelHolder target, View source) {
    this.target = target;

    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingTrainLevelAdapter.FeihualingTrainLevelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelTv = null;
    target.mRecyclerView = null;
  }
}
