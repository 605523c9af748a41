/*
 * Account settings screen with three actions. Changing the password and changing the bound phone
 * each open a ForgetPwdActivity flow. Deleting the account first asks for confirmation in a
 * TipDialog and only then calls the presenter. initData creates the presenter and initView wires
 * the three rows to onClick.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.activity.login.ForgetPwdActivity;
import com.galrovo.qysh.ui.iView.mine.IAccountSettingView;
import com.galrovo.qysh.ui.presenter.mine.AccountSettingPresenter;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 账号设置: change password, change the bound phone, delete the account.
 */
public class AccountSettingActivity extends BaseHeaderActivity<AccountSettingPresenter> implements IAccountSettingView, View.OnClickListener {

    public HeaderView headerView;
    public AccountSettingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initData() {
        presenter = new AccountSettingPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        headerView = findViewById(R.id.header_view);
        findViewById(R.id.change_pwd_tv).setOnClickListener(this);
        findViewById(R.id.change_phone_tv).setOnClickListener(this);
        findViewById(R.id.delete_account_tv).setOnClickListener(this);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText("账号设置");
        return headerView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_pwd_tv:
                ForgetPwdActivity.startChangePwdActivity(this);
                break;
            case R.id.change_phone_tv:
                ForgetPwdActivity.startChangeCellphoneVerifyActivity(this);
                break;
            case R.id.delete_account_tv:
                // Dialog positions count from 0; position 1 is the second button, 注销, so a tap on
                // 取消 does nothing.
                TipDialog dialog = new TipDialog(this, getWindowManager());
                dialog.show("注销账号", "注销后账号的所有数据将被清除且无法恢复，确定要注销吗？", "取消", "注销");
                dialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (position == 1) {
                            presenter.deleteAccount();
                        }
                    }
                });
                break;
        }
    }
}
