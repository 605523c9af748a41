package com.galrovo.qysh.widget.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView and the content under it. It starts shrunk to the selected week;
 * expand shows the whole month and shrink goes back to the week.
 */
public class CalendarLayout extends LinearLayout {

    private CalendarView calendarView;

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) calendarView = (CalendarView) child;
        }
        if (calendarView != null) calendarView.setMonthMode(false, false);
    }

    public void expand() {
        if (calendarView != null) calendarView.setMonthMode(true, true);
    }

    public void shrink() {
        if (calendarView != null) calendarView.setMonthMode(false, true);
    }
}
