/*
 * Screen for entering a new password twice, shared by the registration, password-change and
 * forgotten-password flows. One of the three static starters launches it with the phone number and
 * a mode string as extras. initView reads them back, picks the title and button text, and installs
 * watchers that enable the next button only while both fields hold at least eight characters after
 * trimming. Eye icons toggle each field between masked and plain text. Tapping next hands the
 * phone, both passwords and the mode to the presenter created in initData.
 */
package com.galrovo.qysh.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.ui.iView.login.ISetPwdView;
import com.galrovo.qysh.ui.presenter.login.SetPwdPresenter;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 注册设置密码 -- 修改密码 -- 忘记密码
 */

public class SetPwdActivity extends BaseActivity<SetPwdPresenter> implements ISetPwdView, HeaderView.OnHeaderClickListener {
    @BindView(R.id.mHeaderView)
    public HeaderView mHeaderView;
    @BindView(R.id.top_title_tv)
    public TextView titleTv;
    @BindView(R.id.pwd_et)
    public EditText pwdEt;
    @BindView(R.id.repeat_et)
    public EditText repeatEt;
    @BindView(R.id.next_tv)
    public TextView nextTv;
    @BindView(R.id.eyes_iv)
    public ImageView eyesIv;
    @BindView(R.id.repeat_eyes_iv)
    public ImageView repeatEyesIv;
    /**
     * Set in initData and used by the next button, so initData must run before that button can be
     * clicked.
     */
    public SetPwdPresenter presenter;
    /**
     * Each flag only records whether its field currently shows plain text; both start masked and
     * flip on every tap of their eye icon.
     */
    public boolean pwdIsVisible = false;
    public boolean repeatPwdIsVisible = false;

    public String enterType = REGISTER_SET_PWD;    // 区分是注册 修改密码 还是 忘记密码
    public String phone;

    /**
     * The first two are intent extra keys; the last three are the mode values stored under
     * SET_PWD_DATA_ENTER and compared in initView.
     */
    public static final String SET_PWD_DATA_PHONE = "SET_PWD_DATA_PHONE";
    public static final String SET_PWD_DATA_ENTER = "SET_PWD_DATA_ENTER";
    public static final String REGISTER_SET_PWD = "REGISTER_SET_PWD";
    public static final String CHANGE_PWD = "CHANGE_PWD";           // 修改密码
    public static final String FORGET_PWD = "FORGET_PWD";           // 忘记密码

    /**
     * Launches in registration mode; the phone string is passed through unchanged and later
     * forwarded to the presenter.
     */
    public static void startSetPwdActivity(Context mContext, String phone) {
        Intent intent = new Intent(mContext, SetPwdActivity.class);
        intent.putExtra(SET_PWD_DATA_PHONE, phone);
        intent.putExtra(SET_PWD_DATA_ENTER, REGISTER_SET_PWD);
        mContext.startActivity(intent);
    }

    public static void startChangePwdActivity(Context mContext, String phone) {
        Intent intent = new Intent(mContext, SetPwdActivity.class);
        intent.putExtra(SET_PWD_DATA_PHONE, phone);
        intent.putExtra(SET_PWD_DATA_ENTER, CHANGE_PWD);
        mContext.startActivity(intent);
    }

    public static void startForgetPwdActivity(Context mContext, String phone) {
        Intent intent = new Intent(mContext, SetPwdActivity.class);
        intent.putExtra(SET_PWD_DATA_PHONE, phone);
        intent.putExtra(SET_PWD_DATA_ENTER, FORGET_PWD);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initData() {
        this.presenter = new SetPwdPresenter(this, this);
        this.presenter.init();
    }

    @Override
    public void initView() {
        mHeaderView.setLeftImageView(R.mipmap.ic_green_back);
        mHeaderView.setOnHeaderClickListener(this);

        // 读取进入类型，缺省时按注册设置密码处理
        enterType = getIntent().getStringExtra(SET_PWD_DATA_ENTER);
        // A missing extra becomes registration mode, which also keeps the equals calls below from
        // running on null.
        enterType = (null == enterType) ? REGISTER_SET_PWD : enterType;

        // There is no default here: if the extra is missing, phone stays null and is passed as
        // null to judgementPwd.
        phone = getIntent().getStringExtra(SET_PWD_DATA_PHONE);

        // 若是注册进入 相应修改标题和按钮
        if (enterType.equals(REGISTER_SET_PWD)) {
            // Only the three known modes change the texts; any other non-null mode string leaves
            // both texts as the layout defines them.
            titleTv.setText(getString(R.string.setting_pwd_text));
            nextTv.setText(getString(R.string.next_text));
        } else if (enterType.equals(CHANGE_PWD) || enterType.equals(FORGET_PWD)) {
            titleTv.setText(getString(R.string.change_pwd_text));
            nextTv.setText(getString(R.string.save_settings_text));
        }

        // Both watchers apply the same rule after either field changes, so the button state always
        // reflects both fields. For example, "abcd1234" and " abcd123 " trim to 8 and 7
        // characters, so the button stays disabled with the grey background. Whether the two
        // fields are equal is not checked here.
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String createPwd = pwdEt.getText().toString().trim();
                String repeatPwd = repeatEt.getText().toString().trim();

                // Length is counted after trim, so leading and trailing spaces do not count toward
                // the eight-character minimum.
                if (!TextUtils.isEmpty(createPwd) && !TextUtils.isEmpty(repeatPwd)
                        && createPwd.length() >= 8
                        && repeatPwd.length() >= 8) {
                    nextTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                    nextTv.setEnabled(true);
                } else {
                    nextTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                    nextTv.setEnabled(false);
                }
            }
        });
        repeatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String createPwd = pwdEt.getText().toString().trim();
                String repeatPwd = repeatEt.getText().toString().trim();

                if (!TextUtils.isEmpty(repeatPwd) && !TextUtils.isEmpty(createPwd)
                        && createPwd.length() >= 8
                        && repeatPwd.length() >= 8) {
                    nextTv.setBackgroundResource(R.drawable.shape_ff1ad67e_r16_bg);
                    nextTv.setEnabled(true);
                } else {
                    nextTv.setBackgroundResource(R.drawable.shape_ffd5dade_r16_bg);
                    nextTv.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onLeftImageClicked() {
        // The header's back icon just closes this screen; nothing is sent to the presenter.
        this.finish();
    }

    @Override
    public void onRightImageClicked() {

    }

    @Override
    public void onRightTextClicked() {

    }


    /**
     * These ids must stay in step with the listeners attached in SetPwdActivity_ViewBinding, which
     * routes all three views to this method.
     */
    @OnClick({R.id.eyes_iv, R.id.next_tv, R.id.repeat_eyes_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eyes_iv:
                pwdIsVisible = !pwdIsVisible;

                if (pwdIsVisible) {
                    // HideReturnsTransformationMethod shows the characters as plain text, and
                    // PasswordTransformationMethod masks them again.
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyesIv.setImageResource(R.mipmap.ic_open_eyes);
                } else {
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyesIv.setImageResource(R.mipmap.ic_close_eyes);
                }

                // 要光标始终留在text的后面
                pwdEt.setSelection(pwdEt.getText().length());
                break;
            case R.id.next_tv:
                // Sends the trimmed values, the same form the watchers measured, together with the
                // phone extra and the mode.
                presenter.judgementPwd(this, phone, pwdEt.getText().toString().trim(), repeatEt.getText().toString().trim(), enterType);
                break;
            case R.id.repeat_eyes_iv:
                repeatPwdIsVisible = !repeatPwdIsVisible;

                if (repeatPwdIsVisible) {
                    repeatEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    repeatEyesIv.setImageResource(R.mipmap.ic_open_eyes);
                } else {
                    repeatEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    repeatEyesIv.setImageResource(R.mipmap.ic_close_eyes);
                }

                // 要光标始终留在text的后面
                repeatEt.setSelection(repeatEt.getText().length());
                break;
        }
    }
}
