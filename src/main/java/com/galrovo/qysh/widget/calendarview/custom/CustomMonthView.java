/*
 * Draws each day cell of a month grid: the day number, a filled circle behind selected or
 * scheme-marked days, and a small dot for some scheme types. The constructor sets up the field
 * paints once, onPreviewHook sizes mRadius from the cell dimensions, and onDrawSelected and
 * onDrawText draw with that radius. The drawing methods use mItemWidth, mItemHeight and
 * mTextBaseLine from MonthView. Its text paints are shared by all cells, so onDrawText resets
 * their colour and weight before drawing each cell.
 */
package com.galrovo.qysh.widget.calendarview.custom;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.galrovo.qysh.utils.TimeUtil;
import com.galrovo.qysh.widget.calendarview.Calendar;
import com.galrovo.qysh.widget.calendarview.MonthView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class CustomMonthView extends MonthView {

    public int mPadding;
    public int mRadius;
    public float mCircleRadius;
    public Paint mTextPaint = new Paint(); //文本的画笔
    public Paint mSolarTermTextPaint = new Paint();
    public Paint mSchemeBasicPaint = new Paint();
    public float mSchemeBaseLine;
    public float mPointRadius;
    public Paint mPointPaint = new Paint();
    public float radius;
    public int mH;
    public int mW;
    public Paint mCurrentDayPaint = new Paint();
    /**
     * 自定义MonthView构造函数
     *
     * @param context context
     */
    public CustomMonthView(Context context) {
        super(context);

        radius = dipToPx(context, 5);
        mH = CustomMonthView.dipToPx(getContext(), 10);
        mW = CustomMonthView.dipToPx(getContext(), 10);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xFF1AD67E);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // The baseline puts scheme text vertically inside a circle of mCircleRadius, measured from
        // this paint's font metrics plus 1 dp.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);


        // A software layer is set because BlurMaskFilter, applied to mSchemeBasicPaint below, is
        // not drawn under hardware acceleration; the second call replaces the layer paint given by
        // the first.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mCirclePaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
        mSchemeBasicPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * 这里专门定义一个dp转px的方法，方便调用
     */
    public static int dipToPx(Context context, float dip) {
        // Scales by screen density and adds 0.5 before truncating, so the value rounds to the
        // nearest pixel: 7 dip at density 1.5 gives 10.5 + 0.5 = 11 px, while 5 dip at density 2
        // gives 10 + 0.5 = 10.5, truncated to 10.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onLoopStart(Canvas canvas, Calendar calendar, int x, int y) {
        calendar.getType();
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The circle is centred in the cell, and its radius is the mRadius set in onPreviewHook.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        mCirclePaint.setColor(0xff1ad67e);
        mCirclePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(cx, cy, mRadius, mCirclePaint);

        return false;
    }

    @Override
    public void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mBasePaint.getTextSize());
        // Integer division runs first, so a 110 by 88 cell gives 88 / 11 = 8, then 8 * 5 = 40 px,
        // a radius a little under half the shorter side.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        int top = mItemHeight / 6;

        // Today, when selected, gets a green circle before its number is drawn, so the number sits
        // on top of it.
        if (calendar.isCurrentDay() && isSelected) {
            mCirclePaint.setStyle(Paint.Style.FILL);
            mCirclePaint.setColor(0xff1ad67e);
            canvas.drawCircle(cx, cy, mRadius, mCirclePaint);
        }
        // These paints are shared by every cell and the branches below recolour them, so they are
        // reset here; without this, a colour set for one cell would carry over into the next.
        mCurrentDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mCurrentDayTextPaint.setColor(0xffffffff);
        mCurMonthTextPaint.setColor(0xffffffff);
        mOtherMonthTextPaint.setColor(0xff999999);
        mCurrentDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);

        // The date string is year, month and day joined by hyphens with no zero padding; when
        // compareToday returns false, current-month numbers use a darker green.
        if(!TimeUtil.compareToday(calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay())){
            mCurMonthTextPaint.setColor(0xff0a8049);
        }
        canvas.drawText(String.valueOf(calendar.getDay()),
                cx,
                mTextBaseLine + y,
                calendar.isCurrentDay() ? mCurrentDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);


        // The type picks the marker. 0 draws nothing extra. 1 covers the cell with a white 16 dp
        // circle and redraws the number in green over it. 2 and 3 put a small dot near the cell
        // bottom, red-orange for 2 and grey for 3.
        if (hasScheme) {
            int type = calendar.getType();
            switch (type) {
                case 0:
                    break;
                case 1:
                    mPointPaint.setColor(0xffffffff);
                    mPointPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(cx, cy, DensityUtil.dp2px(16), mPointPaint);
                    mCurMonthTextPaint.setColor(0xff1ad67e);
                    if (calendar.isCurrentDay())mCurrentDayTextPaint.setColor(0xff1ad67e);
                    canvas.drawText(String.valueOf(calendar.getDay()),
                            cx,
                            mTextBaseLine + y,
                            calendar.isCurrentDay() ? mCurrentDayTextPaint :
                                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);


                    break;
                case 2:
                    mPointPaint.setColor(0xfffc6657);
                    // The dot sits mPadding * 5 above the cell bottom, which is 15 dp at the
                    // padding set in the constructor.
                    canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 5, mPointRadius, mPointPaint);
                    break;
                case 3:
                    mPointPaint.setColor(0xff999999);
                    canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 5, mPointRadius, mPointPaint);
                    break;
            }
        }
        // Selection is drawn last, so its orange circle covers any scheme circle, and the number
        // is drawn again on top. On scheme days mCurrentDayTextPaint turns white for type 1 and
        // dark green otherwise, but that paint is used only when the cell is today.
        if (isSelected) {
            mPointPaint.setColor(0xffffaf14);
            mPointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, DensityUtil.dp2px(16), mPointPaint);
            if (hasScheme) {
                if (calendar.getType() == 1) mCurrentDayTextPaint.setColor(0xffffffff);
                else mCurrentDayTextPaint.setColor(0xff0a8049);
            }
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + y,
                    calendar.isCurrentDay() ? mCurrentDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    public boolean onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        return true;
    }


}
