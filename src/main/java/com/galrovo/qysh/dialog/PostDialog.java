/*
 * initView wires three buttons. Image closes the sheet and then calls onImage; video calls onVideo
 * and leaves the sheet open; cancel only closes it. Each listener call is skipped when no listener
 * is set.
 */
package com.galrovo.qysh.dialog;

import android.os.Bundle;
import android.view.View;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BaseBottomDialog;

/**
 * Bottom sheet asking whether a post gets images or a video.
 */
public class PostDialog extends BaseBottomDialog {

    public interface OnPostClickListener {
        void onImage();

        void onVideo();
    }

    public OnPostClickListener onPostClickListener;

    public void setOnPostClickListener(OnPostClickListener onPostClickListener) {
        this.onPostClickListener = onPostClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_post;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.image_tv).setOnClickListener(v -> {
            // The sheet is dismissed first, so onImage runs after the dismissal has been
            // requested.
            dismissThis(isResumed());
            if (onPostClickListener != null) onPostClickListener.onImage();
        });
        view.findViewById(R.id.video_tv).setOnClickListener(v -> {
            if (onPostClickListener != null) onPostClickListener.onVideo();
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismissThis(isResumed()));
    }
}
