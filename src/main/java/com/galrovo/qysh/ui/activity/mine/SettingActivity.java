/*
 * Settings screen that shows three persisted switches and the current cache size, with entries
 * that open account, permission, report, feedback and about screens. initView reads each switch
 * state from JPush or UserManager before attaching its listener, so restoring a state does not
 * write it back. Clearing the cache and logging out both go through a TipDialog and reach
 * SettingPresenter only on confirmation. showCache lets the size label be refreshed after setup.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.dialog.TipDialog;
import com.galrovo.qysh.ui.iView.mine.ISettingView;
import com.galrovo.qysh.ui.presenter.mine.SettingPresenter;
import com.galrovo.qysh.utils.CleanDataUtils;
import com.galrovo.qysh.utils.SaveMessageType;
import com.galrovo.qysh.utils.UserManager;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 设置
 */
public class SettingActivity extends BaseHeaderActivity<SettingPresenter> implements
        ISettingView {

    @BindView(R.id.header_view)
    public HeaderView headerView;
    @BindView(R.id.account_setting_tv)
    public TextView accountSettingTv;
    @BindView(R.id.message_push_switch)
    public Switch messagePushSwitch;
    @BindView(R.id.wifi_switch)
    public Switch wifiSwitch;
    @BindView(R.id.shield_eyes_switch)
    public Switch shieldEyesSwitch;
    @BindView(R.id.message_push_layout)
    public RelativeLayout messagePushLayout;
    @BindView(R.id.permission_settings_tv)
    public TextView permissionSettingsTv;
    @BindView(R.id.cache_tv)
    public TextView cacheTv;
    @BindView(R.id.clear_cache_layout)
    public RelativeLayout clearCacheLayout;
    @BindView(R.id.feedback_tv)
    public TextView feedbackTv;
    @BindView(R.id.about_us_tv)
    public TextView aboutUsTv;
    @BindView(R.id.log_out_tv)
    public TextView logOutTv;
    /**
     * Assigned in initData. The push switch listener and both dialog callbacks call into it.
     */
    public SettingPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        presenter = new SettingPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);

        // The size string is computed from the application's base context during view setup and
        // shown unchanged.
        String totalCacheSize = CleanDataUtils.getTotalCacheSize(MyApplication.getInstance().getBaseContext());
        cacheTv.setText(totalCacheSize);

        // The push state is shown before the listener is attached. Each user toggle sends 1 for on
        // and 0 for off.
        messagePushSwitch.setChecked(!JPushInterface.isPushStopped(getApplicationContext()));
        messagePushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                presenter.setNotification(isChecked ? 1 : 0);
            }
        });

        // The Wi-Fi notice preference is restored before its listener exists. Each later toggle
        // stores the new value straight to UserManager, with no presenter call.
        wifiSwitch.setChecked(UserManager.getIns().getWIFINotice());
        wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserManager.getIns().saveWIFINotice(isChecked);
            }
        });


        // Reads the saved shield-eyes flag under the SHIELD_EYES_MODE save code. The same code is
        // used when saving below, so both refer to one stored entry.
        if (UserManager.getIns().getShieldEyesMode(SaveMessageType.SHIELD_EYES_MODE.getSaveCode())) {
            shieldEyesSwitch.setChecked(true);
        } else {
            shieldEyesSwitch.setChecked(false);
        }
        shieldEyesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves first, then starts or cancels the eye count in MyApplication. Turning the
                // switch off both clears the flag and stops the count.
                UserManager.getIns().saveShieldEyesMode(isChecked, SaveMessageType.SHIELD_EYES_MODE.getSaveCode());
                if (isChecked) {
                    MyApplication.startEyeCount();
                } else {
                    MyApplication.cancelEyeCount();
                }
            }
        });
    }

    @Override
    public HeaderView createHeaderView() {
        return headerView;
    }


    /**
     * 处理view点击
     *
     * @param view
     */
    @OnClick({R.id.account_setting_tv, R.id.message_push_layout, R.id.permission_settings_tv, R.id.clear_cache_layout, R.id.report_tv, R.id.feedback_tv, R.id.about_us_tv, R.id.log_out_tv})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick lands here. Navigation cases open another screen through
        // navigateTo, and the two dialog cases act only when the user confirms.
        switch (view.getId()) {
            case R.id.account_setting_tv://账号设置
                navigateTo(AccountSettingActivity.class);
                break;
            case R.id.message_push_layout://消息推送

                break;
            case R.id.permission_settings_tv://权限设置   新页面

                navigateTo(SettingPrivacyPermissionActivity.class);

                break;
            case R.id.clear_cache_layout://清除缓存
                TipDialog clearCacheDialog;
                // A new dialog is built on each click. Its fifth show argument passes a colour
                // resource that the log-out dialog leaves out.
                clearCacheDialog = new TipDialog(this, getWindowManager());
                clearCacheDialog.show("温馨提示", "将清除应用所有的缓存数据，确定要清除吗？", "取消", "清除", R.color.color_333333);
                clearCacheDialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only position 1 calls clearCache. Any other position does nothing in
                        // this callback.
                        if (position == 1) {

                                presenter.clearCache();

                        }
                    }
                });
                break;

            case R.id.report_tv://举报   新页面

                // report_tv has no field in this class; only its click is bound, and it opens
                // ReportActivity.
                navigateTo(ReportActivity.class);

                break;
            case R.id.feedback_tv://意见反馈  新页面
                navigateTo(FeedbackActivity.class);
                break;
            case R.id.about_us_tv://关于我们   新页面

                navigateTo(AboutUsActivity.class);

                break;
            case R.id.log_out_tv://退出登录
                TipDialog dialog = new TipDialog(this, getWindowManager());
                dialog.show("退出登录", "确定要退出当前账号吗？", "取消", "退出");
                dialog.onClickListener(new TipDialog.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same rule as the cache dialog: position 1 logs out through the
                        // presenter, with this activity as context, and other positions do
                        // nothing.
                        if (position == 1) {
                            presenter.logout(SettingActivity.this);
                        }
                    }
                });
                break;

        }


    }

    @Override
    public void showCache(String totalCacheSize) {
        // Overwrites the label that initView filled, using a size string supplied by the caller.
        cacheTv.setText(totalCacheSize);
    }

    @Override
    public void showMessagePushSwitch() {

    }

    @Override
    public void onRxMessage(String msg) {
        // Defers to the base handling and adds nothing for this screen.
        super.onRxMessage(msg);

    }


}
