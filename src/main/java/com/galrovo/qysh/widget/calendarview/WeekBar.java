package com.galrovo.qysh.widget.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row of weekday names above the month grid. Subclasses fill it with one child per day.
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * weekStart is 1 for Sunday, 2 for Monday, 7 for Saturday.
     */
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    public void onWeekStartChanged(int weekStart) {
    }

    protected int getWeekIndex(Calendar calendar, int weekStart) {
        return (calendar.getWeek() - (weekStart - 1) + 7) % 7;
    }
}
