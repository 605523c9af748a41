/*
 * Binds the header, tip text and recycler view fields of SettingPrivacyPermissionActivity to views
 * found by id, and sets those fields back to null on unbind.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class SettingPrivacyPermissionActivity_ViewBinding implements Unbinder {
  public SettingPrivacyPermissionActivity target;

  @UiThread
  public SettingPrivacyPermissionActivity_ViewBinding(
      SettingPrivacyPermissionActivity target) {
    // With no root view given, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPrivacyPermissionActivity_ViewBinding(SettingPrivacyPermissionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name is used in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrivacyPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind call fails the check above instead of running
    // again.
    this.target = null;

    target.headerView = null;
    target.tipTv = null;
    target.mRecyclerView = null;
  }
}
