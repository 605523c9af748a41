package com.galrovo.qysh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getDateToString1(long millis) {
        return getDateToString(millis, "yyyy-MM-dd");
    }

    public static String getDateToString2(long millis) {
        return getDateToString(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String DataToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String getNowTime4() {
        return getDateToString(System.currentTimeMillis(), "HH:mm");
    }

    /**
     * true when the "yyyy-MM-dd HH:mm:ss" time is still in the future (for example an unexpired VIP).
     */
    public static boolean compareNowTime(String time) {
        Date date = parse(time, "yyyy-MM-dd HH:mm:ss");
        return date != null && date.getTime() > System.currentTimeMillis();
    }

    /**
     * true when the start day is not after the end day ("yyyy-MM-dd").
     */
    public static boolean compareTwoTime(String start, String end) {
        Date s = parse(start, "yyyy-MM-dd");
        Date e = parse(end, "yyyy-MM-dd");
        return s != null && e != null && !s.after(e);
    }

    /**
     * true when the "yyyy-M-d" day lies after today.
     */
    public static boolean compareToday(String day) {
        Date date = parse(day, "yyyy-M-d");
        return date != null && date.getTime() > startOfToday();
    }

    /**
     * true when the "yyyy-MM-dd" day is today or earlier.
     */
    public static boolean compareTodayAndBefore(String day) {
        Date date = parse(day, "yyyy-MM-dd");
        return date != null && date.getTime() <= startOfToday();
    }

    /**
     * Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String stringForTime(long millis) {
        long totalSeconds = (millis + 500) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * Milliseconds as "m分s秒", or "s秒" under a minute.
     */
    public static String stringForTime2(long millis) {
        return stringForTime3((int) (millis / 1000));
    }

    /**
     * Seconds as "m分s秒", or "s秒" under a minute.
     */
    public static String stringForTime3(int seconds) {
        return seconds >= 60 ? seconds / 60 + "分" + seconds % 60 + "秒" : seconds + "秒";
    }

    /**
     * Seconds as "mm:ss".
     */
    public static String secToTime1(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static Date parse(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
