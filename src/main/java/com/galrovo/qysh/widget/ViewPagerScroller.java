/*
 * Forces every page scroll to use the stored duration, 800 ms unless set, with an ease-out curve.
 * It takes effect once initViewPagerScroll has installed it in a ViewPager.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A Scroller with a fixed duration, put into a ViewPager to set how long a page change animates.
 */
public class ViewPagerScroller extends Scroller {

    private int mScrollDuration = 800;

    public ViewPagerScroller(Context context) {
        super(context, new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // Computes (t-1)^5 + 1, which is 0 at the start, 1 at the end and about 0.97
                // already at t = 0.5, so the motion starts fast and slows down.
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        });
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            // Replaces the pager's private mScroller field by reflection. If that fails, the error
            // is printed and the pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
