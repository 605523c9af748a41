/*
 * Holds one calendar day as a year, a 1-based month and a day of month, plus the mark text, color
 * and type that CalendarView.build copies in from its scheme map, and the today and in-month flags
 * it sets. toJava and the two of factories convert to and from java.util.Calendar, shifting the
 * month by one in each direction; getTimeInMillis and getWeek both go through toJava. equals and
 * hashCode look at the date alone, so a marked and an unmarked copy of the same day are equal, and
 * toString gives the key used to look up marks.
 */
package com.galrovo.qysh.widget.calendarview;

import android.text.TextUtils;

import java.util.Locale;

/**
 * One day of the calendar view, with the mark (scheme) it may carry.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    private int type;
    private boolean currentDay;
    private boolean currentMonth;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only the mark text counts: a non-null, non-empty scheme makes a day marked, whatever its
     * color or type.
     */
    public boolean hasScheme() {
        return !TextUtils.isEmpty(scheme);
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /**
     * Package-private; CalendarView.build sets this and the in-month flag on every day it creates.
     */
    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * clear() drops the time of day and other fields taken from getInstance, so the result is
     * midnight in the default time zone; the month goes down by one because java.util.Calendar
     * months start at 0.
     */
    java.util.Calendar toJava() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        return calendar;
    }

    /**
     * Adds 1 back to MONTH, so of(toJava()) gives back the same year, month and day.
     */
    static Calendar of(java.util.Calendar c) {
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public long getTimeInMillis() {
        return toJava().getTimeInMillis();
    }

    /**
     * Day of the week, 0 for Sunday to 6 for Saturday.
     */
    public int getWeek() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the 0 to 6
        // range.
        return toJava().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        // Mark text, color, type and flags are ignored, so a plain day from the grid equals the
        // marked copy of that day.
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        // Packs the date as year * 10000 + month * 100 + day, so month 3, day 5 adds 305; distinct
        // dates give distinct codes while month and day stay below 100.
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        // The key is the year followed by a two-digit month and day, the form setSchemeDate's map
        // keys must use; Locale.US keeps the digits ASCII under any default locale.
        return String.format(Locale.US, "%d%02d%02d", year, month, day);
    }
}
