/*
 * A full-width, full-height centred dialog that shows a five-minute countdown. initView first
 * writes the current time into clockTv. It then starts a PeterTimeCountRefresh whose progress
 * ticks overwrite clockTv with the remaining time, and whose finish callback dismisses the dialog.
 * The close text dismisses the dialog early, and touches outside it do not cancel it. onDestroy
 * stops both the interval timer and the countdown.
 */
package com.galrovo.qysh.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.RxTimerUtil;
import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseCenterDialog;
import com.galrovo.qysh.utils.PeterTimeCountRefresh;
import com.galrovo.qysh.utils.TimeUtil;

public class EyeDialog extends BaseCenterDialog {

    @BindView(R.id.clock_tv)
    TextView clockTv;

    /**
     * Drives a separate interval that refreshes clockTv with the current time. setAutoRefreshTimer
     * is the only code that starts it.
     */
    private RxTimerUtil timerUtil = new RxTimerUtil();
    private PeterTimeCountRefresh timeCountRefresh;

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public Float getWidthRatio() {
        return 1.0f;
    }

    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_eye;
    }

    @Override
    protected void initView(View view) {
        clockTv.setText(TimeUtil.getNowTime4());
        // Total length is 300 * 1000 = 300000 ms, with a tick every 1000 ms. That gives roughly
        // 300 progress updates before the finish callback fires.
        timeCountRefresh = new PeterTimeCountRefresh(300 * 1000, 1000);
        timeCountRefresh.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long millisUntilFinished) {
                // Each tick replaces the clock text with the remaining milliseconds formatted by
                // TimeUtil.stringForTime.
                clockTv.setText(TimeUtil.stringForTime(millisUntilFinished));
            }
        });
        timeCountRefresh.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                dismissThis(isResumed());
            }
        });
        timeCountRefresh.start();
    }

    @OnClick({R.id.close_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_tv:
                dismissThis(isResumed());
                break;
        }
    }

    private void setAutoRefreshTimer() {
        // Cancels any running interval first, so repeated calls never leave two intervals writing
        // to clockTv.
        timerUtil.cancel();
        // Every 60000 ms the interval calls timerRequest, which writes the current time into
        // clockTv.
        timerUtil.interval(60 * 1000L, number -> timerRequest());
    }

    private void timerRequest() {
        clockTv.setText(TimeUtil.getNowTime4());
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Stops the interval and the countdown before teardown so they no longer write to clockTv.
        timerUtil.cancel();
        timeCountRefresh.cancel();
        super.onDestroy();
    }

}
