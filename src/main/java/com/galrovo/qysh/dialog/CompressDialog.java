/*
 * Centered progress dialog for a compression job, with no dimming, no closing by an outside tap
 * and no full screen. The ring starts at 0 in initView and then moves either through
 * setCompressProgress or through "COMPRESS_STATUS_PROGRESS" events delivered to onMessageEvent.
 */
package com.galrovo.qysh.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseCenterDialog;
import com.galrovo.qysh.utils.MessageEvent;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * 压缩对话框
 */
public class CompressDialog extends BaseCenterDialog {


    //压缩进度百分比
    public static final String COMPRESS_PROGRESS = "COMPRESS_PROGRESS";
    @BindView(R.id.compress_Progress)
    public RingProgressBar compressProgress;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        compressProgress.setProgress(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.compress_dialog_layout;
    }

    @Override
    public float getDimAmount() {
        return 0;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    //接受MessageEvent事件
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        switch (messageEvent.getEvent()) {
            case "COMPRESS_STATUS_PROGRESS":
                // The value stored under COMPRESS_PROGRESS must be a boxed Double, and the cast to
                // int drops the fraction, so 57.9 shows as 57.
                double currentProgress = (double) messageEvent.get(COMPRESS_PROGRESS);
                compressProgress.setProgress((int) currentProgress);
                break;
        }
    }

    /**
     * 设置压缩进度
     *
     * @param progress
     */
    public void setCompressProgress(int progress) {
        compressProgress.setProgress(progress);
    }
}
