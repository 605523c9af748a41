/*
 * A SimpleDateFormat whose format call picks a pattern by how far the date lies from now, then
 * puts the formatted text into a caller-supplied format string. Callers can pass it anywhere a
 * DateFormat is expected. Parse and the other inherited methods still use the fixed base pattern
 * from the constructor.
 */
package com.galrovo.qysh.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Refresh-header time: "HH:mm" today, "MM-dd HH:mm" this year, "yyyy-MM-dd" before, put into
 * the given pattern's %s.
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String format;

    public DynamicTimeFormat(String format) {
        super("yyyy-MM-dd HH:mm", Locale.CHINA);
        this.format = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // Year is checked first, so a date with the same day-of-year in another year gets the full
        // date. A date from earlier today shows only HH:mm.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // format must hold one %s. A new SimpleDateFormat per call keeps this instance's own
        // pattern unchanged, and the FieldPosition is ignored.
        return toAppendTo.append(String.format(format, new SimpleDateFormat(pattern, Locale.CHINA).format(date)));
    }
}
