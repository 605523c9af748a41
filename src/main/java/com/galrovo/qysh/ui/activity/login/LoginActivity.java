/*
 * Drives a login screen with two modes: account and password (loginStatus 1) and SMS code
 * (loginStatus 0), switched by one link. Text watchers on the phone, password and code fields
 * re-check whether the login button is enabled and which background it shows. The agreement
 * sentence is rebuilt with clickable spans that open policy pages, which are fetched through the
 * presenter. A login click needs the agreement checkbox to be ticked, then passes the trimmed
 * inputs and a mode flag to the presenter's getDeviceId, and results come back through the
 * ILoginView callbacks. A static reference to the get-code view lets the static countdown handler
 * update it, and onDestroy clears that reference and any pending messages.
 */
package com.galrovo.qysh.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.PrivacyPolicyBean;
import com.galrovo.qysh.dialog.AgreementDialog;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.activity.MainActivity;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.iView.login.ILoginView;
import com.galrovo.qysh.ui.presenter.login.LoginPresenter;
import com.galrovo.qysh.utils.MyActivityManager;
import com.galrovo.qysh.utils.UserManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {
    @BindView(R.id.login_type_tv)
    public TextView loginTypeTv;
    @BindView(R.id.phone_layout)
    public LinearLayout phoneLayout;
    @BindView(R.id.phone_num_et)
    public EditText phoneNumEt;
    @BindView(R.id.delete_num_iv)
    public ImageView deleteNumIv;
    @BindView(R.id.get_code_layout)
    public LinearLayout getCodeLayout;
    @BindView(R.id.code_et)
    public EditText codeEt;
    @BindView(R.id.login_tv)
    public TextView loginTv;
    @BindView(R.id.forget_pwd_tv)
    public TextView forgetPwdTv;
    @BindView(R.id.agreement_tv)
    public TextView agreementTv; //用户协议
    @BindView(R.id.select_agreement_iv)
    public ImageView selectAgreementIv;
    @BindView(R.id.login_qq_iv)
    public ImageView loginQqIv; //qq登录
    @BindView(R.id.login_wechat_iv)
    public ImageView loginWechatIv;

    @BindView(R.id.pwd_layout)
    public LinearLayout pwdLayout;
    @BindView(R.id.pwd_et)
    public EditText pwdEt;
    @BindView(R.id.eyes_iv)
    public ImageView eyesIv;


    /**
     * Created in initData and released in onDestroy; initView, the clicks and the Activity results
     * all hand their work to it.
     */
    public LoginPresenter presenter;

    /**
     * Starts at 1 to match the password rows that initView shows. The flag sent to getDeviceId is
     * the opposite value: SMS mode sends 1 and password mode sends 0.
     */
    public int loginStatus = 1;  //1 账号登录  0 验证码登录

    public boolean pwdIsVisible; //密码是否显示
    /**
     * Only the login click reads this; it must be true before any request is sent.
     */
    public boolean isAgreement = false; //是否同意

    /**
     * Created in initView; showCodeTime posts countdown ticks to it.
     */
    public MyHandler myHandler;
    /**
     * Static so the static MyHandler can reach it without holding the activity. onDestroy nulls it
     * only while it still points at this instance's view, so a newer login screen keeps its own
     * reference.
     */
    public static TextView getCodeTv;

    /**
     * Set by showPrivacyPolicy and showUserPolicy; MyURLSpan ignores clicks until both are
     * non-null.
     */
    public PrivacyPolicyBean privacyPolicyBean;
    public PrivacyPolicyBean usePolicyBean;

    /**
     * After the base class handles a login refresh, this screen closes itself.
     */
    @Override
    public void onLoginRefresh() {
        super.onLoginRefresh();
        finish();
    }

    @Override
    public void initView() {
        // Stored login and user data are wiped first, so opening this screen always starts logged
        // out.
        UserManager.getIns().clearLoginData();
        UserManager.getIns().clearUserInfo();

        myHandler = new MyHandler(this);

        //获取验证码控件
        getCodeTv = findViewById(R.id.get_code_tv);


        // Toggles the delete icon and re-checks the login button using the rule for the current
        // mode. Example: in mode 1 with phone "138" and an empty password, the button gets the
        // grey shape and is disabled.
        phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(phoneNumEt.getText().toString().trim())) {
                    deleteNumIv.setVisibility(View.VISIBLE);
                } else {
                    deleteNumIv.setVisibility(View.GONE);
                }
                if (loginStatus == 1) {
                    if (TextUtils.isEmpty(phoneNumEt.getText().toString().trim()) || TextUtils.isEmpty(pwdEt.getText().toString().trim())) {
                        loginTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                        loginTv.setEnabled(false);
                    } else {
                        loginTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                        loginTv.setEnabled(true);
                    }
                } else if (loginStatus == 0) {
                    if (TextUtils.isEmpty(phoneNumEt.getText().toString().trim()) || TextUtils.isEmpty(codeEt.getText().toString().trim())) {
                        loginTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                        loginTv.setEnabled(false);
                    } else {
                        loginTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                        loginTv.setEnabled(true);
                    }
                }
            }
        });

        // Uses the same rule as the phone watcher, so in mode 0 an edit here is still judged by
        // the phone and code fields.
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (loginStatus == 1) {
                    if (TextUtils.isEmpty(phoneNumEt.getText().toString().trim()) || TextUtils.isEmpty(pwdEt.getText().toString().trim())) {
                        loginTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                        loginTv.setEnabled(false);
                    } else {
                        loginTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                        loginTv.setEnabled(true);
                    }
                } else if (loginStatus == 0) {
                    if (TextUtils.isEmpty(codeEt.getText().toString().trim()) || TextUtils.isEmpty(phoneNumEt.getText().toString().trim())) {
                        loginTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                        loginTv.setEnabled(false);
                    } else {
                        loginTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                        loginTv.setEnabled(true);
                    }
                }
            }
        });

        // Acts only in SMS mode and only while the phone is non-empty; with an empty phone the
        // phone watcher has already disabled the button.
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (loginStatus == 0) {
                    if (!TextUtils.isEmpty(phoneNumEt.getText().toString().trim())) {
                        if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
                            loginTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                            loginTv.setEnabled(false);
                        } else {
                            loginTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                            loginTv.setEnabled(true);
                        }
                    }
                }
            }
        });

        // The initial labels and visible rows match loginStatus 1: the link offers the code login,
        // and the password row and forgot-password link are shown.
        loginTypeTv.setText(getResources().getString(R.string.code_login_or_register_text));

        getCodeLayout.setVisibility(View.GONE);
        pwdLayout.setVisibility(View.VISIBLE);
        forgetPwdTv.setVisibility(View.VISIBLE);

        // Html.fromHtml turns the two anchors into URLSpans whose hrefs, "usePolicy" and
        // "privacyPolicy", are keys that MyURLSpan.onClick matches.
        agreementTv.setText(Html.fromHtml("登录即代表我已阅读并同意" + "<a href=\"usePolicy\">《用户注册协议》</a>和<a href=\"privacyPolicy\">《用户隐私协议》</a>"));
        // Without LinkMovementMethod the spans would not receive touch clicks.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = agreementTv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) agreementTv.getText();  ///更改字体颜色和点击
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The copy carries over the original URLSpans; clearSpans drops them so only MyURLSpan
            // handles the click, instead of the default span trying to open the href as a URI.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), LoginActivity.this);
                // Each MyURLSpan covers exactly the character range of the URLSpan it replaces,
                // taken from the unmodified text sp.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            agreementTv.setText(style);
        }

        // Both policies are requested at once; they return through showPrivacyPolicy and
        // showUserPolicy, in either order.
        presenter.getPrivacyPolicy();

        presenter.getUserPolicy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the presenter together with this activity as the caller.
        presenter.activityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void initData() {
        // This activity is passed both as the context and as the ILoginView that receives
        // callbacks.
        presenter = new LoginPresenter(this, this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onDestroy() {
        // findViewById returns this instance's view, so the shared field is cleared only if no
        // newer instance has replaced it.
        if (getCodeTv == findViewById(R.id.get_code_tv)) {
            getCodeTv = null;
        }
        if (myHandler != null) {
            // Dropping queued ticks stops MyHandler from updating views after this screen is gone.
            myHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

        presenter.release();
    }

    /**
     * A single Butterknife handler dispatches every clickable view on the screen by its id.
     */
    @OnClick({R.id.qr_code_login_tv ,R.id.login_type_tv, R.id.delete_num_iv, R.id.get_code_tv, R.id.eyes_iv, R.id.select_agreement_iv, R.id.forget_pwd_tv, R.id.login_tv, R.id.login_qq_iv, R.id.login_wechat_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr_code_login_tv:
                presenter.toScan(this);
                break;
            case R.id.login_type_tv:
                // Switching to password mode: re-checks the button with the phone and password
                // rule, swaps the hint, label and rows, and rebuilds the agreement spans exactly
                // as initView does.
                if (loginStatus == 0) {
                    loginStatus = 1;
                    if (TextUtils.isEmpty(phoneNumEt.getText().toString().trim()) || TextUtils.isEmpty(pwdEt.getText().toString().trim())) {
                        loginTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                        loginTv.setEnabled(false);
                    } else {
                        loginTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                        loginTv.setEnabled(true);
                    }
                    phoneNumEt.setHint(getResources().getString(R.string.please_input_account_text));
                    loginTypeTv.setText(getResources().getString(R.string.code_login_or_register_text));

                    getCodeLayout.setVisibility(View.GONE);
                    pwdLayout.setVisibility(View.VISIBLE);
                    forgetPwdTv.setVisibility(View.VISIBLE);

                    agreementTv.setText(Html.fromHtml("登录即代表我已阅读并同意" + "<a href=\"usePolicy\">《用户注册协议》</a>和<a href=\"privacyPolicy\">《用户隐私协议》</a>"));
                    agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
                    CharSequence text = agreementTv.getText();
                    if (text instanceof Spannable) {
                        int end = text.length();
                        Spannable sp = (Spannable) agreementTv.getText();  ///更改字体颜色和点击
                        URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                        SpannableStringBuilder style = new SpannableStringBuilder(text);
                        style.clearSpans();
                        for (URLSpan url : urls) {
                            MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), LoginActivity.this);
                            style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        agreementTv.setText(style);
                    }

                } else if (loginStatus == 1) {
                    // Switching to SMS mode: the button is re-checked only when the phone is
                    // non-empty; otherwise it keeps its current state.
                    loginStatus = 0;
                    if (!TextUtils.isEmpty(phoneNumEt.getText().toString().trim())) {
                        if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
                            loginTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                            loginTv.setEnabled(false);
                        } else {
                            loginTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                            loginTv.setEnabled(true);
                        }
                    }
                    phoneNumEt.setHint(getResources().getString(R.string.please_input_phone_num_text));
                    loginTypeTv.setText(getResources().getString(R.string.login_pwd_login_text));

                    getCodeLayout.setVisibility(View.VISIBLE);
                    pwdLayout.setVisibility(View.GONE);
                    forgetPwdTv.setVisibility(View.GONE);

                    // The SMS-mode sentence adds that an unregistered number is logged in after
                    // verification, so the spans are rebuilt for the new text.
                    agreementTv.setText(Html.fromHtml("未注册手机号完成验证后自动登录，登录即代表我已阅读并同意<a href=\"usePolicy\">《用户注册协议》</a>和<a href=\"privacyPolicy\">《用户隐私协议》</a>"));
                    agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
                    CharSequence text = agreementTv.getText();
                    if (text instanceof Spannable) {
                        int end = text.length();
                        Spannable sp = (Spannable) agreementTv.getText();  ///更改字体颜色和点击
                        URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                        SpannableStringBuilder style = new SpannableStringBuilder(text);
                        style.clearSpans();
                        for (URLSpan url : urls) {
                            MyURLSpan myURLSpan = new MyURLSpan(url.getURL(), LoginActivity.this);
                            style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        agreementTv.setText(style);
                    }

                }
                break;
            case R.id.delete_num_iv:
                // Clearing the text fires the phone watcher, which hides this icon and disables
                // the login button.
                phoneNumEt.setText("");
                break;
            case R.id.get_code_tv:  //获取验证码
                // The countdown that follows is driven by the presenter through showCodeTime.
                presenter.sendSmsCode(phoneNumEt.getText().toString().trim());
                break;
            case R.id.eyes_iv:  //密码显示隐藏
                // HideReturnsTransformationMethod shows the password as plain text;
                // PasswordTransformationMethod masks it again.
                pwdIsVisible = !pwdIsVisible;
                if (pwdIsVisible) {
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyesIv.setImageResource(R.mipmap.ic_open_eyes);
                } else {
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyesIv.setImageResource(R.mipmap.ic_close_eyes);
                }
                // Moves the cursor to the end after the transformation changes.
                pwdEt.setSelection(pwdEt.getText().length());
                break;
            case R.id.select_agreement_iv:  //是否同意协议
                isAgreement = !isAgreement;
                if (isAgreement) {
                    selectAgreementIv.setImageResource(R.mipmap.login_selected);
                } else {
                    selectAgreementIv.setImageResource(R.mipmap.login_select);
                }
                break;
            case R.id.forget_pwd_tv:  //忘记密码
                ForgetPwdActivity.startForgetPwdActivity(this);
                break;
            case R.id.login_tv:  //登录
                // The return skips the presenter entirely, so no request is sent without the
                // checkbox ticked.
                if (!isAgreement) {
                    showToast("请阅读并同意《用户注册协议》和《用户隐私协议》");
                    return;
                }
                if (this.loginStatus == 0) {
                    // SMS mode passes 1 here; the password and code fields are both sent, and the
                    // presenter receives the flag to tell which one counts.
                    presenter.getDeviceId(this, 1, phoneNumEt.getText().toString().trim(), pwdEt.getText().toString().trim(), codeEt.getText().toString().trim());
                } else {
                    presenter.getDeviceId(this, 0, phoneNumEt.getText().toString().trim(), pwdEt.getText().toString().trim(), codeEt.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCode(String code) {
    }

    @Override
    public void showCodeTime(int time) {
        // The remaining seconds travel as the message's what value, so a call with 60 posts
        // what=60 and a call with 0 resets the button.
        myHandler.sendEmptyMessage(time);
    }

    @Override
    public void showPrivacyPolicy(PrivacyPolicyBean bean) {
        this.privacyPolicyBean = bean;
        // The dialog appears on each visit until the user accepts once, because acceptance sets
        // this flag to true.
        if (!UserManager.getIns().isFirst()) { //用户隐私政策
            AgreementDialog agreementDialog = new AgreementDialog(this, getWindowManager(), privacyPolicyBean.getContent(), 1);
            agreementDialog.show();
            agreementDialog.onClickListener(new AgreementDialog.MyDialogClickListener() {
                @Override
                public void onDialogClick(View view, int position) {
                    // Position 1 is acceptance: the flag is stored, then push and analytics are
                    // started, the push registration id is stored in the application, and initMob
                    // runs. Nothing here starts before consent.
                    if (position == 1) {  //同意用户协议，不同意用户协议，退出app
                        UserManager.getIns().setFirst(true);
                        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
                        JPushInterface.init(getApplicationContext());      // 初始化 JPush
                        JAnalyticsInterface.init(getApplicationContext());
                        JAnalyticsInterface.setDebugMode(true);
                        String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
                        Log.e("registrationId:", registrationId + "");
                        MyApplication.getInstance().setRegistrationId(registrationId);
                        MyApplication.getInstance().initMob();
                    } else if (position == 6) {
                        TipDialog tipDialog = new TipDialog(LoginActivity.this, getWindowManager());
                        tipDialog.show("温馨提示", "如您拒绝用户隐私协议则无法使用此软件，确认退出吗？", "取消", "退出");
                        tipDialog.onClickListener(new TipDialog.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (position == 1) {
                                    agreementDialog.dismiss();
                                    finish();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * A scan result opens the main screen, finishes every tracked activity and then this one, so
     * back does not return to login.
     */
    @Override
    public void showScanNum(String num) {
        Log.e("login qr result", ">>> "+ num);
        navigateTo(MainActivity.class);
        MyActivityManager.finishAllActivity();
        finish();
    }

    @Override
    public void showUserPolicy(PrivacyPolicyBean bean) {
        // Only stored; MyURLSpan reads it when the registration-agreement link is clicked.
        this.usePolicyBean = bean;
    }

    /**
     * Registers a listener on the named ShareSDK platform and then starts authorization.
     * removeAccount(true) clears any cached authorization, so showUser(null) asks the user again
     * and fetches fresh profile data.
     */
    private void authorize(final String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // For QQ the id comes from the platform's stored user id and not from the map;
                    // it is reassigned on each entry, to the same value.
                    if (TextUtils.equals(platformName, QQ.NAME)) {
                        thirdPartyId = platform.getDb().getUserId();
                        if (TextUtils.equals(key.toString(), "nickname")) {
                            nickname = value.toString();
                        } else if (TextUtils.equals(key.toString(), "figureurl_qq_1")) {
                            avatarUrl = value.toString();
                        }
                    } else if (TextUtils.equals(platformName, Wechat.NAME)) {
                        // WeChat and Weibo take the id, nickname and avatar from different map
                        // keys ("openid", "nickname", "headimgurl" versus "id", "name",
                        // "avatar_hd").
                        if (TextUtils.equals(key.toString(), "openid")) {
                            thirdPartyId = value.toString();
                            Log.e(className, "onComplete: " + thirdPartyId);
                        } else if (TextUtils.equals(key.toString(), "nickname")) {
                            nickname = value.toString();
                        } else if (TextUtils.equals(key.toString(), "headimgurl")) {
                            avatarUrl = value.toString();
                        }
                    } else if (TextUtils.equals(platformName, SinaWeibo.NAME)) {
                        if (TextUtils.equals(key.toString(), "id")) {
                            thirdPartyId = value.toString();
                        } else if (TextUtils.equals(key.toString(), "name")) {
                            nickname = value.toString();
                        } else if (TextUtils.equals(key.toString(), "avatar_hd")) {
                            avatarUrl = value.toString();
                        }
                    }
                }
                // The presenter call is not made here; the message goes to the handler, which runs
                // on the thread that created the activity.
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancellations only log, so thirdPartyId keeps its earlier value and
                // no login is attempted.
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i("tag", "onCancel:");
            }
        });
        platform.removeAccount(true);
        platform.showUser(null);
    }

    /**
     * 获取第三方id
     */
    public String thirdPartyId, nickname, avatarUrl;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Sends the third-party id in the account slot with null password and code, along
                // with the current loginStatus as the mode flag.
                presenter.getDeviceId(LoginActivity.this, loginStatus, thirdPartyId, null, null);
            }
        }
    };

    /**
     * 倒计时
     */
    public static class MyHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public MyHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what holds the remaining seconds, as posted by showCodeTime.
            int time = msg.what;
            // onDestroy nulls the shared view, so ticks that arrive afterwards do nothing.
            if (getCodeTv == null) {
                return;
            }
            getCodeTv.setText(activityRef.get().getString(R.string.tips_mobile_code_countdown, time));
            getCodeTv.setEnabled(false);
            // Example: what=5 shows the countdown text formatted with 5 and disables the view.
            // what=0 formats 0 and then replaces it with the retry text and re-enables the view.
            if (time == 0) {
                getCodeTv.setText(R.string.regain_get_sms_code_text);
                getCodeTv.setEnabled(true);
            }
        }
    }

    /**
     * 设置span的点击事件 跳转协议
     */
    public class MyURLSpan extends ClickableSpan {

        public Context con;
        public String mUrl;

        public MyURLSpan(String url, Context context) {
            mUrl = url;
            con = context;
        }

        @Override
        public void onClick(View widget) {
            // The click is ignored unless both policies have loaded, even when the one for this
            // link is already present.
            if (privacyPolicyBean == null) {
                return;
            }
            if (usePolicyBean == null) {
                return;
            }
            Log.e(className, "onClick: " + mUrl);
            // mUrl holds the href key copied from the original URLSpan; any other value does
            // nothing.
            if (mUrl.equals("usePolicy")) {
                WebActivity.startWebActivity(LoginActivity.this, "《用户注册协议》", usePolicyBean.getContent(), false);
            } else if (mUrl.equals("privacyPolicy")) {
                WebActivity.startWebActivity(LoginActivity.this, "《用户隐私协议》", privacyPolicyBean.getContent(), false);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_1FBEFC));
            ds.setUnderlineText(false);    //去掉下划线
        }
    }


}
