// Stand-in for MultipleStatusView (com.classic.common): a FrameLayout that shows either its content or a simple status text (empty / no network, the latter tappable to retry).
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {
    private TextView statusView;
    private OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? GONE : VISIBLE);
        }
    }

    public void showEmpty() {
        showStatus("暂无数据", null);
    }

    public void showNoNetwork() {
        showStatus("网络异常，点击重试", retryListener);
    }

    /**
     * Only a plain text view is shown here, while the library inflates its own layouts for the
     * empty and no-network states.
     */
    private void showStatus(String text, OnClickListener listener) {
        if (statusView == null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            statusView.setTextColor(Color.rgb(153, 153, 153));
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        statusView.setText(text);
        statusView.setOnClickListener(listener);
        statusView.setClickable(listener != null);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? VISIBLE : GONE);
        }
    }
}
