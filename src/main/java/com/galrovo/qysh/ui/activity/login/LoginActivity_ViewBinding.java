/*
 * Wires a LoginActivity to its layout with ButterKnife. The constructor resolves each view by id
 * from a root view and stores fifteen of them in the activity's fields. Ten clickable views get a
 * debouncing listener that forwards the clicked view to the single onViewClicked handler, which
 * must tell them apart by id. Each clickable view is also kept in a field of this binding so
 * unbind can detach its listener. unbind then clears the activity's fields and this binding's
 * target, and it refuses a second call.
 */
package com.galrovo.qysh.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.qysh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * These are kept only so unbind can remove the click listeners; the get-code and QR-code views
   * have no matching activity field, so these are the only references to them here.
   */
  public View loginTypeView;
  public View deleteNumView;
  public View eyesView;
  public View forgetPwdView;
  public View loginView;
  public View loginWechatView;
  public View loginQqView;
  public View selectAgreementView;
  public View getCodeView;
  public View qrCodeLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaults the search root to the window's decor view, which finds the views only once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Holding target lets unbind detect a repeated call. The anonymous listeners below capture the
    // final parameter instead, so they still reach the activity after this field is cleared, until
    // their listener is removed.
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView, and
    // castView then checks its type; the lookup throws with the given description if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.login_type_tv, "field 'loginTypeTv' and method 'onViewClicked'");
    target.loginTypeTv = Utils.castView(view, R.id.login_type_tv, "field 'loginTypeTv'", TextView.class);
    loginTypeView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread re-enables them, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_num_iv, "field 'deleteNumIv' and method 'onViewClicked'");
    target.deleteNumIv = Utils.castView(view, R.id.delete_num_iv, "field 'deleteNumIv'", ImageView.class);
    deleteNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.getCodeLayout = Utils.findRequiredViewAsType(source, R.id.get_code_layout, "field 'getCodeLayout'", LinearLayout.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eyes_iv, "field 'eyesIv' and method 'onViewClicked'");
    target.eyesIv = Utils.castView(view, R.id.eyes_iv, "field 'eyesIv'", ImageView.class);
    eyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
    target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_wechat_iv, "field 'loginWechatIv' and method 'onViewClicked'");
    target.loginWechatIv = Utils.castView(view, R.id.login_wechat_iv, "field 'loginWechatIv'", ImageView.class);
    loginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_iv, "field 'loginQqIv' and method 'onViewClicked'");
    target.loginQqIv = Utils.castView(view, R.id.login_qq_iv, "field 'loginQqIv'", ImageView.class);
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_agreement_iv, "field 'selectAgreementIv' and method 'onViewClicked'");
    target.selectAgreementIv = Utils.castView(view, R.id.select_agreement_iv, "field 'selectAgreementIv'", ImageView.class);
    selectAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for its click only, and the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "method 'onViewClicked'");
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_login_tv, "method 'onViewClicked'");
    qrCodeLoginView = view;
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
    LoginActivity target = this.target;
    // Fails fast on a second call, since the first already set target to null and cleared the view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTypeTv = null;
    target.phoneNumEt = null;
    target.deleteNumIv = null;
    target.phoneLayout = null;
    target.codeEt = null;
    target.getCodeLayout = null;
    target.pwdEt = null;
    target.eyesIv = null;
    target.pwdLayout = null;
    target.forgetPwdTv = null;
    target.loginTv = null;
    target.agreementTv = null;
    target.loginWechatIv = null;
    target.loginQqIv = null;
    target.selectAgreementIv = null;

    // Listeners are removed after the fields are cleared; without this the views would keep the
    // anonymous listeners, and through them the activity, for as long as the views live.
    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
    deleteNumView.setOnClickListener(null);
    deleteNumView = null;
    eyesView.setOnClickListener(null);
    eyesView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginWechatView.setOnClickListener(null);
    loginWechatView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    selectAgreementView.setOnClickListener(null);
    selectAgreementView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    qrCodeLoginView.setOnClickListener(null);
    qrCodeLoginView = null;
  }
}
