/*
 * Formats, parses and shifts dates with three fixed patterns plus a few one-off ones, all in the
 * China locale. Every call builds its own formatter through format. Arithmetic uses Calendar in
 * the default time zone, except getDaysBetweenDates, which counts whole days on UTC midnights.
 * Parse failures are absorbed: string helpers return the input and numeric ones return 0. The one
 * exception is getFormatDateTime(String), which throws ParseException.
 */
package com.zallatix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具。日期串用 "yyyy-MM-dd"，日期时间串用 "yyyy-MM-dd HH:mm:ss"，中文日期用 "yyyy年MM月dd日"。
 */
public class DateTimeUtil {

    private static final String FORMAT_DATE = "yyyy-MM-dd";
    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_DATE_CN = "yyyy年MM月dd日";

    /**
     * SimpleDateFormat keeps mutable parse state, so a new one per call means no instance is ever
     * shared between threads.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static Date getCurrDate() {
        return new Date();
    }

    /** 今天，如 "2024-03-05"。 */
    public static String getCurrDateStr() {
        return getFormatDate(new Date());
    }

    /** 现在，如 "2024-03-05 08:30:00"。 */
    public static String getCurrDateTimeStr() {
        return getFormatDateTime(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** {年, 月(从 1 起), 日}。 */
    public static int[] getCurrentYearMonthDate() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** {时(0-23), 分}。 */
    public static int[] getHourAndMinute() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    /**
     * 下一个整十分钟，供时间选择器预选：{日序号(0 今天, 1 明天), 时(0-23), 分序号(0-5, 乘 10 为分)}。
     * 14:37 得 {0, 14, 4}，14:55 得 {0, 15, 0}，23:55 得 {1, 0, 0}。
     */
    public static int[] getNextTenMinuteSlot() {
        int[] now = getHourAndMinute();
        int dateSlot = 0;
        int hourSlot = now[0];
        // Integer division picks the current ten-minute block and +1 moves to the next one. Any
        // minute from 50 to 59 gives 6, which rolls over to slot 0 of the next hour.
        int minuteSlot = now[1] / 10 + 1;
        if (minuteSlot > 5) {
            minuteSlot = 0;
            hourSlot++;
        }
        // Reached only from 23:50 on, where the hour overflow moves the slot to the next day.
        if (hourSlot > 23) {
            hourSlot = 0;
            dateSlot = 1;
        }
        return new int[]{dateSlot, hourSlot, minuteSlot};
    }

    public static String getFormatDate(Date date) {
        return format(FORMAT_DATE).format(date);
    }

    public static String getFormatDate_CN(Date date) {
        return format(FORMAT_DATE_CN).format(date);
    }

    public static String getFormatDateTime(Date date) {
        return format(FORMAT_DATE_TIME).format(date);
    }

    /** 解析 "yyyy-MM-dd HH:mm:ss"。 */
    public static Date getFormatDateTime(String dateTime) throws ParseException {
        if (dateTime == null) {
            // A null input is reported as a ParseException at offset 0, so callers handle one
            // exception type.
            throw new ParseException("null", 0);
        }
        return format(FORMAT_DATE_TIME).parse(dateTime);
    }

    /** 毫秒时间戳转成 "yyyy-MM-dd HH:mm"。 */
    public static String getDateStrFromTimeMillion(long timeMillis) {
        return format("yyyy-MM-dd HH:mm").format(new Date(timeMillis));
    }

    /** "yyyy-MM-dd" 转成 "MM月dd日"，无法解析时原样返回。 */
    public static String changeDateFormat(String date) {
        try {
            // The default formatter is lenient, so 2024-02-30 rolls forward and prints 03月01日
            // instead of failing.
            return format("MM月dd日").format(format(FORMAT_DATE).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** 给定日期 "yyyy-MM-dd" 的后一天，无法解析时原样返回。 */
    public static String getDateAfterDay(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format(FORMAT_DATE).parse(date));
            // Calendar carries over month and year ends: 2024-02-28 gives 2024-02-29, and
            // 2024-12-31 gives 2025-01-01.
            c.add(Calendar.DAY_OF_MONTH, 1);
            return getFormatDate(c.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    /** 今天之后第 days 天，如 0 是今天、1 是明天，格式 "yyyy-MM-dd"。 */
    public static String getDateAfterDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return getFormatDate(c.getTime());
    }

    /** months 个月前的今天，"yyyy-MM-dd"。 */
    public static String getDateBeforeMonth(int months) {
        return getFormatDate(getDateBeforeMonthForDate(months));
    }

    public static Date getDateBeforeMonthForDate(int months) {
        Calendar c = Calendar.getInstance();
        // Calendar clamps the day to the target month's length, so one month before 2024-03-31 is
        // 2024-02-29.
        c.add(Calendar.MONTH, -months);
        return c.getTime();
    }

    /** years 年前的今天，"yyyy-MM-dd"。 */
    public static String getDateBeforeYear(int years) {
        return getFormatDate(getDateBeforeYearForDate(years));
    }

    public static Date getDateBeforeYearForDate(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        return c.getTime();
    }

    /**
     * 比较两个 "yyyy-MM-dd" 日期：前者早于后者返回 -1，晚于返回 1，相同或无法解析返回 0。
     */
    public static int compare_date(String date1, String date2) {
        // The catch also covers the NullPointerException a null argument causes, besides
        // ParseException.
        try {
            SimpleDateFormat f = format(FORMAT_DATE);
            long d1 = f.parse(date1).getTime();
            long d2 = f.parse(date2).getTime();
            if (d1 < d2) {
                return -1;
            } else if (d1 > d2) {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 两个中文日期 "yyyy年MM月dd日" 之间相差的天数（后者减前者，可为负），无法解析时返回 0。
     */
    public static int getDaysBetweenDates(String startDate, String endDate) {
        try {
            SimpleDateFormat f = format(FORMAT_DATE_CN);
            Calendar start = Calendar.getInstance();
            start.setTime(f.parse(startDate));
            Calendar end = Calendar.getInstance();
            end.setTime(f.parse(endDate));
            // 用 UTC 零点下的日序号相减，避开夏令时造成的 23/25 小时
            long startDay = toDayNumber(start);
            long endDay = toDayNumber(end);
            // Both day numbers come from UTC midnight, so the difference is exact: 2024年02月28日 to
            // 2024年03月01日 gives 2 in this leap year.
            return (int) (endDay - startDay);
        } catch (Exception e) {
            return 0;
        }
    }

    private static long toDayNumber(Calendar c) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        // clear drops the current time-of-day fields so only year, month and day count.
        utc.clear();
        utc.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Midnight UTC is an exact multiple of a day's milliseconds, so this counts days since the
        // Unix epoch with no remainder, even for earlier dates.
        return utc.getTimeInMillis() / (24L * 60 * 60 * 1000);
    }

    /**
     * 两个 "yyyy-MM-dd HH:mm:ss" 之间的毫秒数（后者减前者，可为负），无法解析时返回 0。
     */
    public static long getMillionBetweenDates(String startDateTime, String endDateTime) {
        try {
            SimpleDateFormat f = format(FORMAT_DATE_TIME);
            // Both values are parsed in the default time zone, so a daylight-saving jump between
            // them is part of the millisecond difference.
            return f.parse(endDateTime).getTime() - f.parse(startDateTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** 中文日期 "yyyy年MM月dd日" 是否真实存在（如 2月30日 不存在）。 */
    public static boolean isValidDate(String date) {
        if (date == null) {
            return false;
        }
        SimpleDateFormat f = format(FORMAT_DATE_CN);
        // Non-lenient, so an impossible day makes parse throw instead of rolling over.
        f.setLenient(false);
        try {
            f.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
