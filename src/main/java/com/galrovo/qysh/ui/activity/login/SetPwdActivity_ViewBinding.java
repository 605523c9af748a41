/*
 * Binds a SetPwdActivity's header, title, two password fields, two eye icons and next button by
 * id. Clicks on the two eye icons and the next button go through debouncing listeners to the
 * activity's onViewClicked. Those three views are kept here so unbind can remove their listeners
 * after clearing the activity's view fields, and a second unbind call throws.
 */
package com.galrovo.qysh.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.widget.HeaderView;

public class SetPwdActivity_ViewBinding implements Unbinder {
  public SetPwdActivity target;

  public View eyesView;
  public View repeatEyesView;
  public View nextView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // The decor view is searched, so the activity's layout must already be in place or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.mHeaderView, "field 'mHeaderView'", HeaderView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    target.repeatEt = Utils.findRequiredViewAsType(source, R.id.repeat_et, "field 'repeatEt'", EditText.class);
    // Looked up once as a plain View, so the same instance is both cast into the activity's field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.eyes_iv, "field 'eyesIv' and method 'onViewClicked'");
    target.eyesIv = Utils.castView(view, R.id.eyes_iv, "field 'eyesIv'", ImageView.class);
    eyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final target parameter, not the field, so clearing the field in
        // unbind does not stop clicks; only removing the listener does.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat_eyes_iv, "field 'repeatEyesIv' and method 'onViewClicked'");
    target.repeatEyesIv = Utils.castView(view, R.id.repeat_eyes_iv, "field 'repeatEyesIv'", ImageView.class);
    repeatEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.titleTv = null;
    target.pwdEt = null;
    target.repeatEt = null;
    target.eyesIv = null;
    target.repeatEyesIv = null;
    target.nextTv = null;

    // Without this, each view would keep its listener and the activity captured in it.
    eyesView.setOnClickListener(null);
    eyesView = null;
    repeatEyesView.setOnClickListener(null);
    repeatEyesView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
