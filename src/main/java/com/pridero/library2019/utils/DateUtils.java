package com.pridero.library2019.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting and parsing in the device's time zone. Server times come as Unix timestamps in
 * seconds (ten digits) or milliseconds.
 */
public class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today's weekday, Monday 1 to Sunday 7. The VIP cache ("isweek") holds the day it was filled
     * on; the daily reminder uses it to pick the day's entry.
     */
    public static int changeweek() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar counts SUNDAY 1 and MONDAY 2, so the days shift down by one and Sunday becomes
        // 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    public static String getCurDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTodayDateTime() {
        return getCurDate(DATE_TIME);
    }

    /**
     * Today as "MM月dd日".
     */
    public static String getTodayDateTimes() {
        return getCurDate("MM月dd日");
    }

    /**
     * The date the given number of days from today, "yyyy-MM-dd".
     */
    public static String plusDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // Month and year roll over: 31 January plus 1 day gives 1 February. Negative days go back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Milliseconds of a date written in the pattern; 0 when it does not parse.
     */
    public static long getStringToDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) return 0;
        try {
            // Only ParseException is caught. A bad pattern still throws.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A time in milliseconds (as text) written in the pattern.
     */
    public static String getDateTimeByMillisecond(String millis, String pattern) {
        // Text that is not a number throws NumberFormatException, and null throws.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
    }

    /**
     * A server timestamp as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getString(String time) {
        return getString(time, DATE_TIME);
    }

    /**
     * A server timestamp written in the pattern; the text itself when it is not a number.
     */
    public static String getString(String time, String pattern) {
        if (TextUtils.isEmpty(time)) return "";
        long t;
        try {
            t = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return time;
        }
        // Up to ten characters are taken as seconds: "1600000000" becomes 1600000000000 ms.
        // Thirteen digits are taken as milliseconds.
        if (time.trim().length() <= 10) {
            t *= 1000;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t));
    }

    /**
     * A local time in milliseconds (as text) as UTC, "yyyy-MM-dd'T'HH:mm:ss'Z'".
     */
    public static String localToUTC(String millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // UTC is set so that the literal 'Z' holds.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long t;
        try {
            t = Long.parseLong(millis.trim());
        } catch (NumberFormatException e) {
            // Text that is not a number is read as local "yyyy-MM-dd HH:mm:ss". If that also
            // fails, the time is 0, giving "1970-01-01T00:00:00Z".
            t = getStringToDate(millis, DATE_TIME);
        }
        return format.format(new Date(t));
    }
}
