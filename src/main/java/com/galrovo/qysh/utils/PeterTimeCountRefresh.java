/*
 * Wraps CountDownTimer so callers can attach separate optional listeners for each tick and for the
 * end instead of subclassing it. Start and cancel come from CountDownTimer.
 */
package com.galrovo.qysh.utils;

import android.os.CountDownTimer;

/**
 * A countdown that reports each tick and the end to its listeners.
 */
public class PeterTimeCountRefresh extends CountDownTimer {

    private OnTimerProgressListener onTimerProgressListener;
    private OnTimerFinishListener onTimerFinishListener;

    /**
     * Both values are milliseconds. For example, 60000 and 1000 give about one tick per second
     * with the remaining time, then one finish.
     */
    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimerProgressListener(OnTimerProgressListener listener) {
        this.onTimerProgressListener = listener;
    }

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        this.onTimerFinishListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // If a listener is unset, its event is simply dropped.
        if (onTimerProgressListener != null) {
            onTimerProgressListener.onTimerProgress(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (onTimerFinishListener != null) {
            onTimerFinishListener.onTimerFinish();
        }
    }

    public interface OnTimerProgressListener {
        void onTimerProgress(long millisUntilFinished);
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }
}
