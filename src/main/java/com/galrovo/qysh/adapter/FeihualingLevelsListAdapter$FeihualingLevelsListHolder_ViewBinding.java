/*
 * Fills the four view fields of a FeihualingLevelsListHolder, including a nested RecyclerView,
 * from its row when ButterKnife.bind runs in the holder's constructor. unbind sets them back to
 * null once.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class FeihualingLevelsListAdapter$FeihualingLevelsListHolder_ViewBinding implements Unbinder {
  public FeihualingLevelsListAdapter.FeihualingLevelsListHolder target;

  @UiThread
  public FeihualingLevelsListAdapter$FeihualingLevelsListHolder_ViewBinding(FeihualingLevelsListAdapter.FeihualingLevelsListHolder target,
      View source) {
    this.target = target;

    target.lockIv = Utils.findRequiredViewAsType(source, R.id.lock_iv, "field 'lockIv'", ImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'levelLayout'", LinearLayout.class);
    // The nested list is only looked up here; its layout manager and spacing are added by the
    // holder's constructor after this binding has run.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeihualingLevelsListAdapter.FeihualingLevelsListHolder target = this.target;
    // Throws if the bindings were already cleared, since target is emptied first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockIv = null;
    target.levelTv = null;
    target.levelLayout = null;
    target.mRecyclerView = null;
  }
}
