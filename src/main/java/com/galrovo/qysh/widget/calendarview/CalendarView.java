/*
 * Keeps the shown month in curYear and curMonth, the selected day in monthView.mSelected and a
 * month-or-week flag, and rebuilds monthView.mItems from them in build. Taps from MonthView arrive
 * in onDayClick and flings arrive in page; both move the shown month through showMonth, which
 * notifies only on a real change, then call select, which rebuilds, tells the week bar and reports
 * the chosen day. In month mode the grid starts on the WEEK_START weekday on or before the first
 * of the month; in week mode it holds just the seven days of the selected week.
 */
package com.galrovo.qysh.widget.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galrovo.qysh.widget.calendarview.custom.CustomMonthView;
import com.galrovo.qysh.widget.calendarview.custom.CustomWeekBar;

import java.util.HashMap;
import java.util.Map;

/**
 * A week bar over a grid of days. It shows a whole month, or in week mode only the selected
 * day's week; a fling pages by month or week, a tap selects a day, and marked days come from
 * setSchemeDate.
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Uses java.util.Calendar weekday numbering, so 1 starts rows on Sunday; build's offsets and
     * the week bar both use it.
     */
    private static final int WEEK_START = 1;
    private final WeekBar weekBar;
    private final MonthView monthView;
    /**
     * Captured once when the view is created and final, so the current-day flag and month paging
     * use this same day for the life of the view.
     */
    private final Calendar today = Calendar.of(java.util.Calendar.getInstance());
    /**
     * Keys are Calendar.toString strings; only each value's scheme text, color and type are read.
     */
    private Map<String, Calendar> schemes = new HashMap<>();
    private int curYear = today.getYear();
    private int curMonth = today.getMonth();
    private boolean monthMode = true;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekBar = new CustomWeekBar(context);
        monthView = new CustomMonthView(context);
        // mSelected must be set before build runs, because week mode builds its row from it;
        // mParent is how taps and flings reach onDayClick and page.
        monthView.mParent = this;
        monthView.mSelected = today;
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChanged(WEEK_START);
        weekBar.onDateSelected(today, WEEK_START, false);
        build();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        // A null map becomes an empty one, so build's lookups need no null check; the map passed
        // in is kept as the same object, not copied.
        schemes = schemeDate == null ? new HashMap<String, Calendar>() : schemeDate;
        build();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    void setMonthMode(boolean monthMode, boolean notify) {
        // The early return skips the rebuild and the listener call when the mode does not change.
        // Otherwise the shown month moves to the selected day's month, so the grid shown after the
        // switch centres on that day.
        if (this.monthMode == monthMode) return;
        this.monthMode = monthMode;
        Calendar selected = monthView.mSelected;
        showMonth(selected.getYear(), selected.getMonth());
        build();
        if (notify && viewChangeListener != null) viewChangeListener.onViewChange(monthMode);
    }

    void onDayClick(Calendar calendar) {
        // showMonth runs before select, so build flags in-month days by the tapped day's month;
        // tapping a trailing day of the next month switches to that month first.
        showMonth(calendar.getYear(), calendar.getMonth());
        select(calendar, true);
    }

    /**
     * delta is +1 for forward and -1 for back, as MonthView's fling handler passes it.
     */
    void page(int delta) {
        java.util.Calendar c;
        if (monthMode) {
            // Month mode steps from the 1st of the shown month; from March, delta -1 gives
            // February 1, and add rolls January back to December of the previous year.
            c = Calendar.of(curYear, curMonth, 1).toJava();
            c.add(java.util.Calendar.MONTH, delta);
        } else {
            // Week mode moves the selected day seven days per step, which can cross into another
            // month and so change the shown month.
            c = monthView.mSelected.toJava();
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * delta);
        }
        Calendar target = Calendar.of(c);
        // Paging into today's month selects today instead of the 1st.
        if (monthMode && target.getYear() == today.getYear() && target.getMonth() == today.getMonth()) target = today;
        showMonth(target.getYear(), target.getMonth());
        select(target, false);
    }

    private void showMonth(int year, int month) {
        // Listeners hear only about real changes, so reselecting within the shown month sends
        // nothing.
        if (year == curYear && month == curMonth) return;
        curYear = year;
        curMonth = month;
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void select(Calendar calendar, boolean isClick) {
        monthView.mSelected = calendar;
        build();
        weekBar.onDateSelected(calendar, WEEK_START, isClick);
        // find returns the rebuilt grid day, which carries the mark and flags; a day not in the
        // grid is passed on as given.
        if (selectListener != null) selectListener.onCalendarSelect(find(calendar), isClick);
    }

    private Calendar find(Calendar calendar) {
        for (Calendar item : monthView.mItems) {
            if (item.equals(calendar)) return item;
        }
        return calendar;
    }

    private void build() {
        java.util.Calendar c;
        int cells;
        if (monthMode) {
            c = Calendar.of(curYear, curMonth, 1).toJava();
            // lead counts the earlier days shown before the 1st; with WEEK_START 1 and the 1st on
            // a Wednesday (DAY_OF_WEEK 4), lead = (4 - 1 + 7) % 7 = 3.
            int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7;
            // Rounds up to whole weeks: lead 3 plus 31 days is 34, and (34 + 6) / 7 * 7 = 35
            // cells, five rows.
            cells = (lead + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
            c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        } else {
            c = monthView.mSelected.toJava();
            // Steps back to the WEEK_START weekday on or before the selected day, giving that
            // week's first cell.
            c.add(java.util.Calendar.DAY_OF_MONTH, -((c.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7));
            cells = 7;
        }
        monthView.mItems.clear();
        for (int i = 0; i < cells; i++) {
            Calendar day = Calendar.of(c);
            // The in-month flag compares with curYear and curMonth, so in week mode the days of
            // the selected week that fall in a neighbouring month are marked as outside.
            day.setCurrentDay(day.equals(today));
            day.setCurrentMonth(day.getYear() == curYear && day.getMonth() == curMonth);
            // Only text, color and type are copied; the date fields of the map's value are never
            // read.
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) {
                day.setScheme(scheme.getScheme());
                day.setSchemeColor(scheme.getSchemeColor());
                day.setType(scheme.getType());
            }
            monthView.mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        // requestLayout is needed because the row count, which onMeasure turns into the height,
        // changes between one row and a whole month.
        monthView.requestLayout();
        monthView.invalidate();
    }
}
