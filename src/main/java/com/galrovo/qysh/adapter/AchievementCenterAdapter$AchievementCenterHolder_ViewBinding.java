/*
 * Wires an AchievementCenterHolder's medal image and name fields to views in the row layout by id,
 * and clears them again on unbind. The constructor fills the fields from the source view, and
 * unbind detaches the holder and nulls those same fields.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class AchievementCenterAdapter$AchievementCenterHolder_ViewBinding implements Unbinder {
  public AchievementCenterAdapter.AchievementCenterHolder target;

  @UiThread
  public AchievementCenterAdapter$AchievementCenterHolder_ViewBinding(
      AchievementCenterAdapter.AchievementCenterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails rather than returning null when the id is missing or the view
    // has the wrong type, and the quoted field name is used in that failure message.
    target.medalIv = Utils.findRequiredViewAsType(source, R.id.medal_iv, "field 'medalIv'", ImageView.class);
    target.medalNameTv = Utils.findRequiredViewAsType(source, R.id.medal_name_tv, "field 'medalNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementCenterAdapter.AchievementCenterHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medalIv = null;
    target.medalNameTv = null;
  }
}
