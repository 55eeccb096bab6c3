package com.evlenor.bigpluslib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting, parsing and the date ranges the booking screens offer. Patterns are
 * SimpleDateFormat patterns; a null date or millisecond value formats as "".
 */
public class DateUtils {
    public static final String[] MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Long millis, String pattern) {
        return millis == null ? "" : formatDate(new Date(millis), pattern);
    }

    /** Date only, "yyyy-MM-dd". */
    public static String formatDate(Long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    public static String format(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String format(Long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatMillis(Long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String milliseconds2String(Long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatDateString(Long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, DATE_TIME);
    }

    /** Relative time of a post: 刚刚, n分钟前, n小时前, n天前 (under a week), else the date. */
    public static String formatTime(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDate(date, "yyyy-MM-dd");
    }

    public static String getFriendlyTime(Date date) {
        return formatTime(date);
    }

    /** Seconds as "HH:mm:ss" (hours may exceed 24). */
    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** The weekday of the day, 星期一…星期日. */
    public static String describeDay(Calendar calendar) {
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Parses text with the pattern; null when it does not match. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Milliseconds of the date, 0 for null. */
    public static long toMillis(Date date) {
        return date == null ? 0 : date.getTime();
    }

    public static long dateToMillis(Date date) {
        return toMillis(date);
    }

    public static long getTimeMillis(Date date) {
        return toMillis(date);
    }

    /** The milliseconds of a text in the pattern, as text. */
    public static String toTimeMillis(String text, String pattern) {
        return String.valueOf(toMillis(parseDate(text, pattern)));
    }

    public static String currentTime(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /** A "yyyy-MM-dd HH:mm:ss" text as its milliseconds, in text. */
    public static String toTimeString(String dateTime) {
        return toTimeMillis(dateTime, DATE_TIME);
    }

    public static String getNowTime() {
        return currentTime(DATE_TIME);
    }

    /** Milliseconds from the first to the second "yyyy-MM-dd HH:mm:ss" time. */
    public static long getTimeDiff(String from, String to) {
        return toMillis(parseDate(to, DATE_TIME)) - toMillis(parseDate(from, DATE_TIME));
    }

    /** Whole days between the calendar days of start and end. */
    public static int daysBetween(Calendar start, Calendar end) {
        return (int) Math.round((dayStart(end).getTimeInMillis() - dayStart(start).getTimeInMillis()) / (double) DAY);
    }

    public static int getDaysBetween(Calendar start, Calendar end) {
        return daysBetween(start, end);
    }

    private static Calendar dayStart(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static Calendar daysFromToday(int days) {
        Calendar calendar = dayStart(Calendar.getInstance());
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    private static Date plus(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /** Today at 00:00. */
    public static Calendar getToday() {
        return daysFromToday(0);
    }

    /** A stay: today to tomorrow. */
    public static Calendar getDefaultStartDay() {
        return daysFromToday(0);
    }

    public static Calendar getDefaultEndDay() {
        return daysFromToday(1);
    }

    public static Calendar getStartCalendar() {
        return getDefaultStartDay();
    }

    public static Calendar getEndCalendar() {
        return getDefaultEndDay();
    }

    /** Last day a stay can be booked: 90 days from today. */
    public static Date getMaxBookDate() {
        return daysFromToday(90).getTime();
    }

    /** Delivery slot: from the next whole hour, two hours long. */
    public static Date getDefaultStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        return calendar.getTime();
    }

    public static Date getEndTime(Date start) {
        return plus(start, Calendar.HOUR_OF_DAY, 2);
    }

    public static Date getDefaultStartDate() {
        return getDefaultStartTime();
    }

    public static Date getDefaultEndDate(Date start) {
        return getEndTime(start);
    }

    /** Latest delivery day that can be picked: 30 days ahead. */
    public static Date getMaxDate() {
        return daysFromToday(30).getTime();
    }

    public static Date getMaxSelectableDate() {
        return getMaxDate();
    }

    /** Latest school start: the given day. */
    public static Date getMaxStartDate(Date date) {
        return date;
    }

    public static Date getStartDateLimit(Date date) {
        return getMaxStartDate(date);
    }

    /** Latest graduation: ten years after the given day. */
    public static Date getMaxEndDate(Date date) {
        return plus(date, Calendar.YEAR, 10);
    }

    public static Date getEndDateLimit(Date date) {
        return getMaxEndDate(date);
    }

    /** First millisecond of the current month. */
    public static long getStartDate() {
        Calendar calendar = getToday();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /** Last millisecond of the current month. */
    public static long getEndDate() {
        Calendar calendar = getToday();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }
}
