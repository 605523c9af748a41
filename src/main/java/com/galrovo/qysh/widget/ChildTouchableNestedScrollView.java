/*
 * On each ACTION_DOWN, walks the child views to find whether the touch lands on a visible
 * RecyclerView. If it does, the view declines to intercept for the rest of that gesture. Other
 * gestures go through NestedScrollView's own interception.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A NestedScrollView that leaves a gesture to its child when the gesture starts on a
 * RecyclerView, so drags inside that list reach the list instead of scrolling the page.
 */
public class ChildTouchableNestedScrollView extends NestedScrollView {

    private boolean childTouch;

    public ChildTouchableNestedScrollView(Context context) {
        super(context);
    }

    public ChildTouchableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture and reused by its later events; raw coordinates are
            // compared with each view's getGlobalVisibleRect.
            childTouch = hitsList(this, (int) ev.getRawX(), (int) ev.getRawY());
        }
        return !childTouch && super.onInterceptTouchEvent(ev);
    }

    private boolean hitsList(View view, int x, int y) {
        // The scroll view itself is not tested, so the search starts at its children; a child that
        // misses the touch prunes its whole subtree.
        if (view != this) {
            Rect rect = new Rect();
            if (view.getVisibility() != VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return false;
            if (view instanceof RecyclerView) return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hitsList(group.getChildAt(i), x, y)) return true;
            }
        }
        return false;
    }
}
