/*
 * Turns a list of rewards into round gradient bubbles labeled with their bean counts, each bobbing
 * up and down without end. Each bubble keeps its animator in its view tag, so removeAllView can
 * stop the animators before the views are removed. onLayout spreads the bubbles across the width,
 * alternating between one third and two thirds of the height.
 */
package com.galrovo.qysh.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrovo.qysh.bean.RewardListBean;

import java.util.List;

/**
 * Shows each pending reward as a floating sugar-bean bubble with its bean count.
 */
public class SugarBeanWaterView extends FrameLayout {

    private final int bubbleSize;

    public SugarBeanWaterView(Context context) {
        this(context, null);
    }

    public SugarBeanWaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bubble edge is 48dp, for example 144px at density 3. It is used both for the layout
        // params and in onLayout.
        bubbleSize = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public void setWaters(List<RewardListBean> waters) {
        removeAllView();
        for (int i = 0; i < waters.size(); i++) {
            RewardListBean bean = waters.get(i);
            TextView bubble = new TextView(getContext());
            bubble.setGravity(Gravity.CENTER);
            bubble.setTextColor(0xFFFFFFFF);
            bubble.setTextSize(13);
            // A null bean count gives an empty bubble instead of the text "+null".
            bubble.setText(bean.getBeansNum() == null ? "" : "+" + bean.getBeansNum());
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColors(new int[]{0xFFFFB766, 0xFFFF9114});
            bubble.setBackground(background);
            addView(bubble, new LayoutParams(bubbleSize, bubbleSize));
            // Each bubble bobs one eighth of its size each way. Periods of 1500, 1700 and 1900 ms
            // cycle by index, so neighboring bubbles drift out of step.
            ObjectAnimator animator = ObjectAnimator.ofFloat(bubble, "translationY", -bubbleSize / 8f, bubbleSize / 8f);
            animator.setDuration(1500 + 200 * (i % 3));
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
            bubble.setTag(animator);
        }
    }

    public void removeAllView() {
        for (int i = 0; i < getChildCount(); i++) {
            Object animator = getChildAt(i).getTag();
            if (animator instanceof ObjectAnimator) ((ObjectAnimator) animator).cancel();
        }
        removeAllViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int n = getChildCount();
        int width = right - left, height = bottom - top;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            // Each child sits in its own equal column. Width 300 with three bubbles gives centers
            // 50, 150 and 250, and with a 48px bubble the left edges are 26, 126 and 226.
            // Positions are clamped so no bubble leaves the view.
            int cx = (int) ((i + 0.5f) * width / n);
            int cy = i % 2 == 0 ? height / 3 : height * 2 / 3;
            int x = Math.max(0, Math.min(width - bubbleSize, cx - bubbleSize / 2));
            int y = Math.max(0, Math.min(height - bubbleSize, cy - bubbleSize / 2));
            child.layout(x, y, x + bubbleSize, y + bubbleSize);
        }
    }
}
