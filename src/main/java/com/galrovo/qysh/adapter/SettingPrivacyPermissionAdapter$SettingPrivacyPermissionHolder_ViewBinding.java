/*
 * Fills the three text-view fields of a privacy-permission row holder by finding them in the row
 * view by id, and clears them again on unbind. The constructor must run before the holder's fields
 * are read, and unbind may run only once, because a second call finds no target and throws.
 */
package com.galrovo.qysh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class SettingPrivacyPermissionAdapter$SettingPrivacyPermissionHolder_ViewBinding implements Unbinder {
  public SettingPrivacyPermissionAdapter.SettingPrivacyPermissionHolder target;

  @UiThread
  public SettingPrivacyPermissionAdapter$SettingPrivacyPermissionHolder_ViewBinding(
      SettingPrivacyPermissionAdapter.SettingPrivacyPermissionHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or is not a TextView; the quoted string
    // names the field in that failure message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrivacyPermissionAdapter.SettingPrivacyPermissionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call reaches the throw above.
    this.target = null;

    target.nameTv = null;
    target.tipTv = null;
    target.statusTv = null;
  }
}
