/*
 * Shows the app's version name, opens the user and privacy policy texts and checks for an update.
 * The presenter fetches both policy texts at start, and showUserPolicy and showPrivacyPolicy cache
 * them in fields. A tap on a link opens the cached text in WebActivity, or asks for it again while
 * it is still missing. The update check compares the server's version code with the installed one
 * and passes a newer version to the presenter's download.
 */
package com.galrovo.qysh.ui.activity.mine;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseHeaderActivity;
import com.galrovo.qysh.bean.PrivacyPolicyBean;
import com.galrovo.qysh.bean.UpdateVersionBean;
import com.galrovo.qysh.ui.activity.WebActivity;
import com.galrovo.qysh.ui.iView.mine.IAboutUsView;
import com.galrovo.qysh.ui.presenter.mine.AboutUsPresenter;
import com.galrovo.qysh.utils.PhoneInfoUtils;
import com.galrovo.qysh.widget.HeaderView;

/**
 * 关于我们: app version, user and privacy policies (types 22 and 21) and the update check.
 */
public class AboutUsActivity extends BaseHeaderActivity<AboutUsPresenter> implements IAboutUsView, View.OnClickListener {

    public HeaderView headerView;
    public AboutUsPresenter presenter;
    public PrivacyPolicyBean userPolicyBean;
    public PrivacyPolicyBean privacyPolicyBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        presenter = new AboutUsPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        headerView = findViewById(R.id.header_view);
        // Stays empty if the package lookup fails, so the label then shows only its prefix.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.version_tv)).setText("版本号 V" + versionName);
        findViewById(R.id.user_policy_tv).setOnClickListener(this);
        findViewById(R.id.privacy_policy_tv).setOnClickListener(this);
        findViewById(R.id.check_update_tv).setOnClickListener(this);
        // Type 22 is the user policy and 21 the privacy policy, matching the onClick branches
        // below.
        presenter.getPrivacyPolicy(22);
        presenter.getPrivacyPolicy(21);
    }

    @Override
    public HeaderView createHeaderView() {
        headerView.setLeftImageView(R.mipmap.ic_green_back);
        headerView.setTitleLabelText("关于我们");
        return headerView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_policy_tv:
                // A tap before the text arrives only refetches it; the user must tap again once it
                // is cached.
                if (userPolicyBean != null) {
                    WebActivity.startWebActivity(this, "《用户注册协议》", userPolicyBean.getContent(), false);
                } else {
                    presenter.getPrivacyPolicy(22);
                }
                break;
            case R.id.privacy_policy_tv:
                if (privacyPolicyBean != null) {
                    WebActivity.startWebActivity(this, "《用户隐私协议》", privacyPolicyBean.getContent(), false);
                } else {
                    presenter.getPrivacyPolicy(21);
                }
                break;
            case R.id.check_update_tv:
                presenter.updateVersion();
                break;
        }
    }

    @Override
    public void showUpdateVersion(UpdateVersionBean updateVersionBean) {
        // The server code is a string parsed as an integer; only a strictly larger code starts the
        // download, and an equal one shows the up-to-date toast.
        if (Integer.valueOf(updateVersionBean.getCode()) > PhoneInfoUtils.getVersionCode(this)) {
            presenter.up1dateDownLoad(this, updateVersionBean);
        } else {
            showToast("已是最新版本");
        }
    }

    @Override
    public void showService(PrivacyPolicyBean privacyPolicyBean) {
    }

    @Override
    public void showUserPolicy(PrivacyPolicyBean privacyPolicyBean) {
        this.userPolicyBean = privacyPolicyBean;
    }

    @Override
    public void showPrivacyPolicy(PrivacyPolicyBean privacyPolicyBean) {
        this.privacyPolicyBean = privacyPolicyBean;
    }
}
