/*
 * Draws one rounded dot per real page of an attached ViewPager: the selected dot is twice as wide
 * and opaque white, the rest half-transparent white. The page count comes from the adapter's
 * getRealCount through reflection, falling back to getCount. Page selection events keep the
 * current index, which onDraw reduces modulo that count. Fewer than two pages draw nothing and ask
 * for zero width.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a pager, the current page's dot wide and highlighted. A looping pager's
 * adapter (getRealCount) gives the number of real pages.
 */
public class UIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private ViewPager viewPager;
    private int current;

    public UIndicator(Context context) {
        this(context, null);
    }

    public UIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 6 * getResources().getDisplayMetrics().density;
    }

    /**
     * Unregisters from any previous pager so only one pager drives the dots, then remeasures
     * because the dot count may differ.
     */
    public void attachToViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int count() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) return 0;
        try {
            // Any failure, such as the method being absent or not returning an Integer, falls
            // through to getCount.
            return (Integer) adapter.getClass().getMethod("getRealCount").invoke(adapter);
        } catch (Exception e) {
            return adapter.getCount();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        // The width is n dots, plus one extra dot width for the selected dot, plus n-1 dot-wide
        // gaps. Three pages at a 6px dot give 6*4 + 6*2 = 36px.
        int w = n <= 1 ? 0 : (int) (dot * (n + 1) + dot * (n - 1)) + getPaddingLeft() + getPaddingRight();
        int h = (int) dot + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n <= 1) return;
        // Maps a looping pager position to its real page; for example, position 7 with 3 pages
        // selects dot 1.
        int selected = current % n;
        float width = dot * (n + 1) + dot * (n - 1);
        float x = (getWidth() - width) / 2f;
        float top = (getHeight() - dot) / 2f;
        for (int i = 0; i < n; i++) {
            float w = i == selected ? dot * 2 : dot;
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawRoundRect(x, top, x + w, top + dot, dot / 2, dot / 2, paint);
            x += w + dot;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
