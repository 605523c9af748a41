/*
 * Holds a single int progress value, 0 until set; no range is enforced.
 */
package com.galrovo.qysh.bean;

/**
 * 进度
 */
public class ProgressBean {

    public int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
