/*
 * Links AccumulatedAdapter's holder fields to views found by id in the row view, and nulls them
 * again on unbind. The constructor fills the five fields through ButterKnife's required-view
 * lookup, which throws if an id is missing or has the wrong view type. unbind clears the same five
 * fields, so each binding can be cleared only once.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class AccumulatedAdapter$AccumulatedHolder_ViewBinding implements Unbinder {
  public AccumulatedAdapter.AccumulatedHolder target;

  @UiThread
  public AccumulatedAdapter$AccumulatedHolder_ViewBinding(AccumulatedAdapter.AccumulatedHolder target,
      View source) {
    this.target = target;

    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulatedAdapter.AccumulatedHolder target = this.target;
    // A second call finds target already null and throws, instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelIv = null;
    target.typeTv = null;
    target.typeLayout = null;
    target.countTv = null;
    target.contentLayout = null;
  }
}
