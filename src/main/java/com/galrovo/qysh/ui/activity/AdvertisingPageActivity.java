/*
 * Shows an ad image passed in the launching intent while the presenter counts down, then asks the
 * presenter where to go next. Countdown ticks arrive through showCodeTime and are posted to a
 * handler. On the zero tick the handler moves on, unless the user has already opened the ad's
 * link. Tapping the image opens the link in a web page and finishes; the skip text moves on at
 * once.
 */
package com.galrovo.qysh.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseActivity;
import com.galrovo.qysh.bean.AdvertisingBean;
import com.galrovo.qysh.ui.iView.IAdvertisingPageView;
import com.galrovo.qysh.ui.presenter.AdvertisingPagePresenter;
import com.galrovo.qysh.utils.LoadImageUtils;

import java.lang.ref.WeakReference;

public class AdvertisingPageActivity extends BaseActivity<AdvertisingPagePresenter> implements IAdvertisingPageView {

    @BindView(R.id.advertising_iv)
    public ImageView advertisingIv;
    @BindView(R.id.to_next_tv)
    public TextView toNextTv;

    public AdvertisingPagePresenter presenter;
    public boolean openAdvertising = false;
    public MyHandler myHandler;
    public AdvertisingBean advertisingBean;

    /**
     * initView calls presenter.countDown, so it relies on the presenter created here.
     */
    @Override
    public void initData() {
        presenter = new AdvertisingPagePresenter(this, this);
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising_page;
    }

    @Override
    public void initView() {
        // The launching intent must carry an AdvertisingBean under this key, since it is used with
        // no null check.
        advertisingBean = (AdvertisingBean) getIntent().getSerializableExtra("AdvertisingBean");
        LoadImageUtils.loadImage(this, advertisingBean.getImage(), advertisingIv);
        myHandler = new MyHandler(this);
        presenter.countDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @OnClick({R.id.advertising_iv, R.id.to_next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advertising_iv:
                // With no URL the tap does nothing and the countdown keeps running.
                if (!TextUtils.isEmpty(advertisingBean.getUrl())) {
                    // This is set before finishing, so a zero tick still queued on the handler
                    // does not trigger a second navigation.
                    openAdvertising = true;
                    WebActivity.startWebActivity(this, "广告", advertisingBean.getUrl(), true);
                    finish();
                }
                break;
            case R.id.to_next_tv:
                presenter.judgeIntent(this);
                break;
            default:
                break;
        }
    }

    /**
     * The remaining time travels as the message's what code, and the handler acts only when it is
     * 0.
     */
    @Override
    public void showCodeTime(int time) {
        myHandler.sendEmptyMessage(time);
    }

    public class MyHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public MyHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Countdown finished: move on unless the ad was opened
            if (msg.what == 0 && !openAdvertising) {
                presenter.judgeIntent(AdvertisingPageActivity.this);
            }
        }
    }
}
