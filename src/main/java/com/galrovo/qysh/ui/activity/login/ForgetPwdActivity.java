/*
 * Drives one phone-plus-SMS-code screen shared by four flows, told apart by the enterType string
 * each static starter puts in the intent. initView reads that value and picks the title, phone
 * hint and button text. It also wires text watchers so the next button is enabled only when both
 * fields hold non-blank text. Sending the code and checking it are delegated to
 * ForgetPwdPresenter, which receives enterType with the check. Countdown ticks come back through
 * showCodeTime and are drawn by MyHandler on the get-code button.
 */
package com.galrovo.qysh.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.ui.iView.login.IForgetPwdView;
import com.galrovo.qysh.ui.presenter.login.ForgetPwdPresenter;
import com.galrovo.qysh.widget.HeaderView;

import java.lang.ref.WeakReference;

/**
 *@description 找回密码界面
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements IForgetPwdView, HeaderView.OnHeaderClickListener {
    /**
     * Intent extra key whose value is one of the flow constants below. It selects the screen's
     * texts and is forwarded to the presenter's code check.
     */
    public static final String FORGET_PWD_DATA_ENTER = "FORGET_PWD_DATA_ENTER";
    public static final String FIND_PWD_BACK = "FIND_PWD_BACK";
    public static final String CHANGE_PWD = "CHANGE_PWD";
    public static final String CHANGE_CELLPHONE_VERIFY = "CHANGE_CELLPHONE_VERIFY";
    public static final String CHANGE_CELLPHONE_BIND = "CHANGE_CELLPHONE_BIND";
    public static final String FORGET_PWD_NEW_CELLPHONE = "FORGET_PWD_NEW_CELLPHONE";
    @BindView(R.id.code_et)
    public EditText codeEt;
    @BindView(R.id.delete_num_iv)
    public ImageView deleteNumIv;
    /**
     * Starts as FIND_PWD_BACK. initView replaces it with the intent value, falling back to
     * FIND_PWD_BACK when none was passed.
     */
    public String enterType = FIND_PWD_BACK;
    @BindView(R.id.mHeaderView)
    public HeaderView mHeaderView;
    /**
     * Created at the end of initView. showCodeTime dereferences it, so countdown ticks must not
     * arrive before initView has run.
     */
    public MyHandler myHandler;
    @BindView(R.id.next_tv)
    public TextView nextTv;
    @BindView(R.id.phone_num_et)
    public EditText phoneNumEt;
    public ForgetPwdPresenter presenter;
    @BindView(R.id.top_title_tv)
    public TextView titleTv;

    /**
     * Each start method differs only in the enterType it puts in the intent.
     */
    public static void startForgetPwdActivity(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra(FORGET_PWD_DATA_ENTER, FIND_PWD_BACK);
        context.startActivity(intent);
    }

    public static void startChangePwdActivity(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra(FORGET_PWD_DATA_ENTER, CHANGE_PWD);
        context.startActivity(intent);
    }

    public static void startChangeCellphoneVerifyActivity(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra(FORGET_PWD_DATA_ENTER, CHANGE_CELLPHONE_VERIFY);
        context.startActivity(intent);
    }

    public static void startChangeCellphoneBindActivity(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra(FORGET_PWD_DATA_ENTER, CHANGE_CELLPHONE_BIND);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initData() {
        // Creates the presenter before initView; onDestroy and the click handler both call into
        // it.
        ForgetPwdPresenter forgetPwdPresenter = new ForgetPwdPresenter(this, this);
        this.presenter = forgetPwdPresenter;
        forgetPwdPresenter.init();
    }

    @Override
    public void initView() {
        this.mHeaderView.setLeftImageView(R.mipmap.ic_green_back);
        this.mHeaderView.setOnHeaderClickListener(this);
        String stringExtra = getIntent().getStringExtra(FORGET_PWD_DATA_ENTER);
        this.enterType = stringExtra;
        // A missing extra falls back to FIND_PWD_BACK, so the equals checks below never run on
        // null. A value matching none of the four constants leaves the layout's own title, hint
        // and button text.
        if (stringExtra == null) {
            stringExtra = FIND_PWD_BACK;
        }
        this.enterType = stringExtra;
        if (stringExtra.equals(FIND_PWD_BACK)) {
            this.titleTv.setText(getString(R.string.forget_pwd_title_text));
            this.phoneNumEt.setHint(getString(R.string.please_input_phone_num_text));
            this.nextTv.setText(getString(R.string.next_text));
        } else if (this.enterType.equals(CHANGE_CELLPHONE_VERIFY)) {
            this.titleTv.setText(getString(R.string.change_cellphone_title_text));
            this.phoneNumEt.setHint(getString(R.string.please_input_current_num_text));
            this.nextTv.setText(getString(R.string.next_text));
        } else if (this.enterType.equals(CHANGE_PWD)) {
            this.titleTv.setText(getString(R.string.account_setting_change_pwd_text));
            this.phoneNumEt.setHint(getString(R.string.please_input_phone_num_text));
            this.nextTv.setText(getString(R.string.next_text));
        } else if (this.enterType.equals(CHANGE_CELLPHONE_BIND)) {
            this.titleTv.setText(getString(R.string.change_cellphone_bind_title_text));
            this.phoneNumEt.setHint(getString(R.string.please_input_new_num_text));
            // Only the bind flow relabels the button as a confirm action; the other flows use the
            // next text.
            this.nextTv.setText(getString(R.string.bind_confirm_text));
        }
        this.phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the phone field has non-blank text.
                if (!TextUtils.isEmpty(ForgetPwdActivity.this.phoneNumEt.getText().toString().trim())) {
                    ForgetPwdActivity.this.deleteNumIv.setVisibility(View.VISIBLE);
                } else {
                    ForgetPwdActivity.this.deleteNumIv.setVisibility(View.GONE);
                }
                // Enable rule: both fields must be non-blank after trimming. For example, a filled
                // phone with a code of "  " gives a grey, disabled button. The code watcher
                // repeats the same rule because a change to either field can flip it.
                if (TextUtils.isEmpty(ForgetPwdActivity.this.phoneNumEt.getText().toString().trim()) || TextUtils.isEmpty(ForgetPwdActivity.this.codeEt.getText().toString().trim())) {
                    ForgetPwdActivity.this.nextTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                    ForgetPwdActivity.this.nextTv.setEnabled(false);
                    return;
                }
                ForgetPwdActivity.this.nextTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                ForgetPwdActivity.this.nextTv.setEnabled(true);
            }
        });
        this.codeEt.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(ForgetPwdActivity.this.phoneNumEt.getText().toString().trim()) && !TextUtils.isEmpty(ForgetPwdActivity.this.codeEt.getText().toString().trim())) {
                    ForgetPwdActivity.this.nextTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                    ForgetPwdActivity.this.nextTv.setEnabled(true);
                    return;
                }
                ForgetPwdActivity.this.nextTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                ForgetPwdActivity.this.nextTv.setEnabled(false);
            }
        });
        this.myHandler = new MyHandler(this);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base class tears down the activity.
        this.presenter.release();
        super.onDestroy();
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightImageClicked() {
    }

    @Override
    public void onRightTextClicked() {
    }

    @OnClick({R.id.delete_num_iv, R.id.get_code_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Setting empty text fires the phone watcher, which hides this icon and disables the next
        // button.
        if (id == R.id.delete_num_iv) {
            this.phoneNumEt.setText("");
        } else if (id == R.id.get_code_tv) {
            // Sends the trimmed phone number as entered; no format check happens here.
            this.presenter.sendSmsCode(this.phoneNumEt.getText().toString().trim());
        } else if (id == R.id.next_tv) {
            // enterType travels with the trimmed phone and code, so the presenter gets the flow
            // along with the values to verify.
            this.presenter.judgmentVerificationCode(this, this.phoneNumEt.getText().toString().trim(), this.codeEt.getText().toString().trim(), this.enterType);
        }
    }

    @Override
    public void showCode(String str) {
    }

    @Override
    public void showCodeTime(int countdownTime) {
        // The remaining seconds ride in Message.what, which handleMessage reads back as the number
        // to display.
        this.myHandler.sendEmptyMessage(countdownTime);
    }

    /**
     * Static with a WeakReference, so queued countdown messages do not keep the activity strongly
     * reachable.
     */
    public static class MyHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public MyHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int i = message.what;
            Activity activity = this.activityRef.get();
            // Each tick shows the countdown text with the seconds and disables the button; at 0 it
            // switches to the regain text and re-enables the button. For example, what = 60 shows
            // the countdown with 60 and stays disabled, while what = 0 shows the regain text and
            // is enabled.
            TextView ownCodeTv = (TextView) activity.findViewById(R.id.get_code_tv);
            ownCodeTv.setText(activity.getString(R.string.tips_mobile_code_countdown, Integer.valueOf(i)));
            ownCodeTv.setEnabled(false);
            if (i == 0) {
                ownCodeTv.setText(R.string.regain_get_sms_code_text);
                ownCodeTv.setEnabled(true);
            }
        }
    }
}
