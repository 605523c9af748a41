/*
 * Paints CalendarView's mItems in a grid seven cells wide, each mItemWidth by mItemHeight, and
 * turns touches into calls back to mParent. onDraw works out each cell's corner, then calls the
 * subclass hooks in a fixed order: onLoopStart, then onDrawSelected for the selected day or
 * onDrawScheme for a marked one, then onDrawText. Taps map the touch point to an item index and
 * call onDayClick; mostly horizontal flings call page with +1 or -1.
 */
package com.galrovo.qysh.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the days that CalendarView hands it, seven to a row. Subclasses draw each cell through
 * onLoopStart, onDrawSelected, onDrawScheme and onDrawText; taps select a day and horizontal
 * flings page the calendar.
 */
public abstract class MonthView extends View {

    /**
     * The constructor gives the four text paints the same size and centred alignment; mCirclePaint
     * is only set to fill.
     */
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurrentDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set in onDraw to a seventh of the width, so it is zero until the first draw and taps before
     * that are ignored.
     */
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    /**
     * Filled by CalendarView.build with a whole number of weeks, which onMeasure and the tap
     * mapping rely on.
     */
    List<Calendar> mItems = new ArrayList<>();
    /**
     * Matched against items with equals, so only the date decides which cell is drawn as selected.
     */
    Calendar mSelected;
    CalendarView mParent;
    private final GestureDetector detector;

    public MonthView(Context context) {
        super(context);
        // 15 scaled pixels, so the text follows the user's font size setting.
        float textSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurrentDayTextPaint, mBasePaint}) {
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        mCirclePaint.setStyle(Paint.Style.FILL);
        // Fixed 48 dp row height, used by onMeasure for the height and by the tap handler to find
        // the row.
        mItemHeight = (int) (48 * getResources().getDisplayMetrics().density);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here makes onTouchEvent return true on ACTION_DOWN, which is what
                // keeps the rest of the gesture coming to this view.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mItemWidth <= 0) return false;
                // Row from y, column from x capped at 6, so the leftover pixels at the right edge
                // map to the last column; at width 720 a cell is 102 wide and x 715 gives 7,
                // capped to 6.
                int index = (int) (e.getY() / mItemHeight) * 7 + Math.min(6, (int) (e.getX() / mItemWidth));
                // The bounds check drops taps below the last row, whose index runs past the list.
                if (index >= 0 && index < mItems.size() && mParent != null) mParent.onDayClick(mItems.get(index));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null, and flings that move more vertically than horizontally are left
                // alone.
                if (mParent == null || e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) return false;
                // A leftward fling has negative velocity and goes forward.
                mParent.page(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least one row, so an empty list still measures one row tall.
        int rows = Math.max(1, mItems.size() / 7);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent puts the text's visual
        // centre on the row's middle.
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        // Runs once per draw, after the cell sizes are known and before any cell is drawn.
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(canvas, calendar, x, y);
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendar.equals(mSelected);
            if (isSelected) {
                // The mark is drawn over the selection only when the day is marked and
                // onDrawSelected returns true; otherwise the selection is drawn alone.
                if (onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme) onDrawScheme(canvas, calendar, x, y, true);
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y, false);
            }
            // Text is drawn last for every cell, so it sits above any selection or mark.
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(Canvas canvas, Calendar calendar, int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract boolean onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
