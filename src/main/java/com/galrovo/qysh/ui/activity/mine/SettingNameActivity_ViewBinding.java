/*
 * Binds the name screen's three fields and routes clicks on save and on the clear icon to
 * onViewClicked. unbind clears the fields, detaches both listeners, and may run only once.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class SettingNameActivity_ViewBinding implements Unbinder {
  public SettingNameActivity target;

  public View saveView;

  /**
   * Held only for unbind, because delete_num_iv has no field in the activity.
   */
  public View deleteNumView;

  @UiThread
  public SettingNameActivity_ViewBinding(SettingNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNameActivity_ViewBinding(final SettingNameActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required like the other views, so a layout without delete_num_iv fails at bind time.
    view = Utils.findRequiredView(source, R.id.delete_num_iv, "method 'onViewClicked'");
    deleteNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNameActivity target = this.target;
    // Nulling this.target right after this check makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.nameEt = null;
    target.saveTv = null;

    // Both listeners are removed after the fields are nulled, using the views this object kept.
    saveView.setOnClickListener(null);
    saveView = null;
    deleteNumView.setOnClickListener(null);
    deleteNumView = null;
  }
}
