/*
 * Shows the splash layout, builds its presenter in initData, and 1.5 seconds after initView hands
 * control to the presenter's judgeIntent. When the launching intent carries a QYSH_DATA_JUMP_NAME
 * extra, the whole intent is forwarded. Otherwise a deep-link URI, if there is one, is scanned for
 * invitation query parameters that are stored on the application object, and judgeIntent receives
 * null. The delayed callbacks read the presenter field, so they rely on initData having set it.
 */
package com.galrovo.qysh.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.ui.iView.ISplashView;
import com.galrovo.qysh.ui.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashView {

    public SplashPresenter presenter;

    //获取当前页面的presenter
    public static SplashPresenter getPresenter(SplashActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        presenter = new SplashPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String jumpName = intent.getStringExtra("QYSH_DATA_JUMP_NAME");
        if (jumpName != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getPresenter(SplashActivity.this).judgeIntent(SplashActivity.this, intent);
                }
            }, 1500);
        } else {
            Uri uri = intent.getData();
            if (uri != null) {
                String name = uri.getQueryParameter("name");
                String roomId = uri.getQueryParameter("roomId");
                String activityId = uri.getQueryParameter("activityId");
                if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(name)) {//必须同时含有这两个字段，否则不会进行保存
                    MyApplication.getInstance().setInvitationName(name);
                    MyApplication.getInstance().setInvitationRoomId(roomId);
                    // activityId is stored even when it is absent or empty, as long as name and
                    // roomId are both present.
                    MyApplication.getInstance().setInvitationActivityId(activityId);
                }
            }

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getPresenter(SplashActivity.this).judgeIntent(SplashActivity.this, null);
                }
            }, 1500);
        }
    }
}
