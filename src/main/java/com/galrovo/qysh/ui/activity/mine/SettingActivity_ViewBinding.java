/*
 * Binds SettingActivity's twelve fields and eight clickable views from a root view. Every click
 * goes to onViewClicked through a debouncing listener. This object keeps its own reference to each
 * clickable view, so unbind can remove their listeners after the activity's fields are cleared.
 * The one-argument constructor uses the window's decor view as the root, and unbind may be called
 * only once.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * The click views are held only for unbind. Each is set in the constructor together with its
   * listener.
   */
  public View accountSettingView;

  public View messagePushView;

  public View permissionSettingsView;

  public View feedbackView;

  public View aboutUsView;

  public View clearCacheView;

  public View logOutView;

  /**
   * Bound for clicks only, because the activity has no field for report_tv.
   */
  public View reportView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    // A view that is both a field and a click target is found once as a View, cast to the field
    // type, then given its listener. A missing id or a wrong type throws during binding rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.account_setting_tv, "field 'accountSettingTv' and method 'onViewClicked'");
    target.accountSettingTv = Utils.castView(view, R.id.account_setting_tv, "field 'accountSettingTv'", TextView.class);
    accountSettingView = view;
    // Every anonymous listener calls the same onViewClicked, which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three switches and the cache label are fields only. Their behaviour is set up in the
    // activity's initView, not here.
    target.messagePushSwitch = Utils.findRequiredViewAsType(source, R.id.message_push_switch, "field 'messagePushSwitch'", Switch.class);
    target.wifiSwitch = Utils.findRequiredViewAsType(source, R.id.wifi_switch, "field 'wifiSwitch'", Switch.class);
    target.shieldEyesSwitch = Utils.findRequiredViewAsType(source, R.id.shield_eyes_switch, "field 'shieldEyesSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.message_push_layout, "field 'messagePushLayout' and method 'onViewClicked'");
    target.messagePushLayout = Utils.castView(view, R.id.message_push_layout, "field 'messagePushLayout'", RelativeLayout.class);
    messagePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_settings_tv, "field 'permissionSettingsTv' and method 'onViewClicked'");
    target.permissionSettingsTv = Utils.castView(view, R.id.permission_settings_tv, "field 'permissionSettingsTv'", TextView.class);
    permissionSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache_layout, "field 'clearCacheLayout' and method 'onViewClicked'");
    target.clearCacheLayout = Utils.castView(view, R.id.clear_cache_layout, "field 'clearCacheLayout'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onViewClicked'");
    target.feedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_tv, "field 'aboutUsTv' and method 'onViewClicked'");
    target.aboutUsTv = Utils.castView(view, R.id.about_us_tv, "field 'aboutUsTv'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_tv, "field 'logOutTv' and method 'onViewClicked'");
    target.logOutTv = Utils.castView(view, R.id.log_out_tv, "field 'logOutTv'", TextView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup has no cast because there is no field to fill. It is still required, so the
    // layout must contain report_tv.
    view = Utils.findRequiredView(source, R.id.report_tv, "method 'onViewClicked'");
    reportView = view;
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
    SettingActivity target = this.target;
    // this.target is cleared right after this check, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled before the listeners are detached, through the local copy
    // of target.
    target.headerView = null;
    target.accountSettingTv = null;
    target.messagePushSwitch = null;
    target.wifiSwitch = null;
    target.shieldEyesSwitch = null;
    target.messagePushLayout = null;
    target.permissionSettingsTv = null;
    target.cacheTv = null;
    target.clearCacheLayout = null;
    target.feedbackTv = null;
    target.aboutUsTv = null;
    target.logOutTv = null;

    // Each click view is detached and dropped, so the views no longer reach the activity through
    // these listeners.
    accountSettingView.setOnClickListener(null);
    accountSettingView = null;
    messagePushView.setOnClickListener(null);
    messagePushView = null;
    permissionSettingsView.setOnClickListener(null);
    permissionSettingsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
