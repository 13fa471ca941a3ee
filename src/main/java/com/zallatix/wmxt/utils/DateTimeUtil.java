/*
 * Converts between Date objects, millisecond values and the date strings the screens use, with
 * Calendar doing all day and month arithmetic. Every call builds its own SimpleDateFormat through
 * format, so no formatter is shared between threads. Failures are handled differently:
 * getFormatDateTime(String) throws, getTime returns 0, and the string-to-string converters return
 * their input unchanged. Formatting uses the China locale and the device's default time zone.
 */
package com.zallatix.wmxt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化与计算。日期文字统一为 "yyyy-MM-dd"，日期时间为 "yyyy-MM-dd HH:mm:ss"。
 */
public class DateTimeUtil {

    private static final String FORMAT_DATE = "yyyy-MM-dd";
    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_MONTH = "yyyy-MM";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 through
     * Saturday as 7.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static SimpleDateFormat format(String pattern) {
        // A new instance on each call, because SimpleDateFormat holds mutable state and is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 当前时间
     */
    public static Date getCurrDate() {
        return new Date();
    }

    /**
     * 今天，如 "2024-03-07"
     */
    public static String getCurrDateStr() {
        return getFormatDate(new Date());
    }

    /**
     * 当前日期时间，如 "2024-03-07 14:05:09"
     */
    public static String getCurrDateTimeStr() {
        return getFormatDateTime(new Date());
    }

    public static String getFormatDate(Date date) {
        return format(FORMAT_DATE).format(date);
    }

    public static String getFormatDate(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public static String getFormatDateTime(Date date) {
        return format(FORMAT_DATE_TIME).format(date);
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"
     */
    public static Date getFormatDateTime(String dateTime) throws ParseException {
        // Throws ParseException when the text does not match; text after a valid date-time is
        // ignored by DateFormat.parse.
        return format(FORMAT_DATE_TIME).parse(dateTime);
    }

    /**
     * 年月，如 "2024-03"（定长、年在前，可直接按字符串比较先后）
     */
    public static String getFormatMonth(Date date) {
        return format(FORMAT_MONTH).format(date);
    }

    /**
     * 按 pattern 解析后的毫秒数；无法解析时为 0。
     */
    public static Long getTime(String date, String pattern) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing: "2024-02-30" with "yyyy-MM-dd" becomes March 1. A null or unmatched string
            // lands in the catch and gives 0.
            return format(pattern).parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 毫秒数转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentTime(long timeMillis) {
        return format(FORMAT_DATE_TIME).format(new Date(timeMillis));
    }

    /**
     * 毫秒数转 "yyyy-MM-dd HH:mm"
     */
    public static String getDateStrFromTimeMillion(Long timeMillis) {
        return format("yyyy-MM-dd HH:mm").format(new Date(timeMillis));
    }

    /**
     * 毫秒时间戳文字转 "yyyy-MM-dd"；不是数字时原样返回。
     */
    public static String stampToDate(String stamp) {
        try {
            // Only millisecond values are read: "86400000" is one day after the epoch,
            // "1970-01-02" in UTC, and the day shown follows the device time zone.
            long time = Long.parseLong(stamp.trim());
            return getFormatDate(new Date(time));
        } catch (NumberFormatException e) {
            return stamp;
        }
    }

    /**
     * date 加 days 天（可为负）后的 "yyyy-MM-dd HH:mm:ss"
     */
    public static String dateAfter(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries across month and year ends: 2024-01-31 plus 1 day is 2024-02-01.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getFormatDateTime(calendar.getTime());
    }

    /**
     * "yyyy-MM-dd" 的后一天；无法解析时原样返回。
     */
    public static String getDateAfterDay(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format(FORMAT_DATE).parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            return getFormatDate(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * 今天之后第 days 天的 "yyyy-MM-dd"，0 为今天。
     */
    public static String getDateAfterDay(int days) {
        Calendar calendar = Calendar.getInstance();
        // Counts from the current moment, so the time of day is kept and only the date moves.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getFormatDate(calendar.getTime());
    }

    /**
     * months 个月之前的今天
     */
    public static Date getDateBeforeMonthForDate(int months) {
        Calendar calendar = Calendar.getInstance();
        // Going back by months clamps the day to the target month's length: from 2024-03-31, one
        // month back is 2024-02-29.
        calendar.add(Calendar.MONTH, -months);
        return calendar.getTime();
    }

    /**
     * 当前的小时(0~23)和分钟(0~59)
     */
    public static int[] getHourAndMinute() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    /**
     * "yyyy-MM-dd" 转 "MM月dd日"；无法解析时原样返回。
     */
    public static String changeDateFormat(String date) {
        try {
            // Leading zeros stay, so "2024-03-07" becomes "03月07日".
            return format("MM月dd日").format(format(FORMAT_DATE).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * "yyyy-MM-dd" 转日期行的显示文字 "MM-dd 周X"；无法解析时原样返回。
     */
    public static String changeDateFormatTime(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format(FORMAT_DATE).parse(date));
            // Example: "2024-03-07" was a Thursday, giving "03-07 周四".
            return format("MM-dd").format(calendar.getTime()) + " "
                    + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * 规范成补零的 "yyyy-MM-dd"（如 "2024-3-7" 得 "2024-03-07"），与接口返回的排班日期键一致；
     * 无法解析时原样返回。
     */
    public static String changeDateFormatshowTime(String date) {
        try {
            // Parsing accepts unpadded digits and formatting pads them, which turns "2024-3-7"
            // into "2024-03-07".
            return getFormatDate(format(FORMAT_DATE).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * 所选日期(year, month, day)是否不早于参照日期(currYear, currMonth, currDay)，同一天算不早于。
     * 月份与 Calendar 一样从 0 开始。
     */
    public static boolean isLaterToday(int year, int month, int day, int currYear, int currMonth, int currDay) {
        // Fields are compared from the year down, so a later year decides regardless of month and
        // day: (2025,0,1) against (2024,11,31) is true at the first test.
        if (year != currYear) {
            return year > currYear;
        }
        if (month != currMonth) {
            return month > currMonth;
        }
        return day >= currDay;
    }
}
