/*
 * Formats, parses and converts dates in fixed patterns, moving between Date objects, epoch seconds
 * or milliseconds and display strings, and also gives the screen width and a hex encoding of a
 * long. The yyyy-MM-dd HH:mm:ss and yyyy-MM-dd patterns use the device default time zone; the one
 * exception is getUTCMills, which parses its reference point in UTC. date2String, dateDay2String
 * and getCurTimeString share the static DEFAULT_SDF and DEFAULT_DAY_SDF instances, while the other
 * methods build their own formatter on each call. longTimeToDay stores its parsed date in the
 * static field start and falls back to stampToDate to print only the day.
 */
package com.jalmetro.cmicardplatform.utils.crash;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeStrUtils {
    /**
     * yyyy-MM-dd HH:mm:ss 格式
     */
    public static final SimpleDateFormat DEFAULT_SDF =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * yyyy-MM-dd 格式
     */
    public static final SimpleDateFormat DEFAULT_DAY_SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


    /**
     * Overwritten by longTimeToDay on every successful parse; being static, it holds the value
     * from whichever call ran last.
     */
    private static Date start;

    private static Date end;
    /**
     * Indexed by a 4-bit nibble value 0 to 15 in long2HexString, so nibble 10 maps to 'A'.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * yyyy-MM-dd HH:mm:ss 日期格式
     *
     * @param date
     * @return
     */
    public static String date2String(final Date date) {
        // Goes through the shared DEFAULT_SDF, so the output uses the device default locale and
        // time zone.
        return date2String(date, DEFAULT_SDF);
    }

    /**
     * yyyy-MM-dd 日期格式
     *
     * @param date
     * @return
     */
    public static String dateDay2String(final Date date) {
        return date2String(date, DEFAULT_DAY_SDF);
    }

    /**
     * Gives the current wall-clock time in the full yyyy-MM-dd HH:mm:ss pattern.
     */
    public static String getCurTimeString() {
        return date2String(new Date());
    }

    public static String date2String(final Date date, final SimpleDateFormat sdf) {
        return sdf.format(date);
    }

    /**
     * 功能描述：获取当前时间戳
     * TimeUnit为秒
     *
     * @return
     */
    public static long getCurrentSeconds() {
        // Integer division truncates, so 1999 ms becomes 1 second.
        long curTimeSeconds = System.currentTimeMillis() / 1000L;
        return curTimeSeconds;
    }

    /**
     * 获取小时分钟
     *
     * @return 15:20
     */
    public static String getHourMinutes() {
        Calendar now = Calendar.getInstance();
        StringBuilder sb = new StringBuilder();
        // HOUR_OF_DAY is the 24-hour value and is not padded, so an evening hour gives "21" and a
        // morning one "9".
        sb.append(now.get(Calendar.HOUR_OF_DAY));
        sb.append(":");
        // Minutes are zero-padded, so 9:05 gives "9:05".
        sb.append(String.format(Locale.US, "%02d", now.get(Calendar.MINUTE)));
        return sb.toString();
    }

    /**
     * Reads the pixel width of the activity's default display, so the activity must be non-null
     * and attached to a window.
     */
    public static int getScreenWidth(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getSecondTimestamp(Date date) {
        if (null == date) {
            return 0;
        }
        // The seconds value goes through a string into an int, so any value above 2147483647 makes
        // Integer.valueOf throw NumberFormatException.
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }

    /**
     * 时间格式是yyyy-MM-dd HH:mm:ss<br>
     *
     * @param data 需要转换的时间
     * @return 时间戳
     */
    public static String getTime(String data) {
        // Parses in the device default time zone, so the same text gives different seconds on
        // devices set to different zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = null;
        try {
            // Divides the millisecond value by 1000, so 1600000000000 becomes "1600000000".
            time = String.valueOf(simpleDateFormat.parse(data).getTime() / 1000);
        } catch (ParseException e) {
            // 解析失败时返回 null
        }
        // Stays null when the text does not match the pattern.
        return time;
    }

    /**
     * java：date获取时间戳(只精确到秒)
     */
    public static long getUTCMills(Date time) {
        long time1 = 0;
        // The epoch string is parsed in UTC, so the result is the UTC seconds in any time zone
        // (the name says mills, the value is seconds). A null time is caught and returns 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date1970 = simpleDateFormat.parse("1970-01-01 00:00:00");
            time1 = (time.getTime() - date1970.getTime()) / 1000;
            System.out.println(time1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time1;
    }

    /**
     * Fills length * 2 hex characters from right to left, taking the low nibble each time; for
     * example, data 0x1A3 with length 2 gives "01A3", and with length 1 gives "A3", because higher
     * digits are dropped.
     */
    public static final String long2HexString(long data, int length) {
        char[] buffer = new char[length << 1];
        for (int i = buffer.length - 1; i >= 0; --i) {
            buffer[i] = HEX_DIGITS[(int) (data & 0x0f)];
            // An unsigned shift, so a negative value is filled with zero bits rather than sign
            // bits.
            data >>>= 4;
        }
        return new String(buffer);
    }

    /**
     * 时间转换
     *
     * @return
     */
    public static String longTimeToDay(String dateStrong) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            start = formatter.parse(dateStrong);
            //毫秒ms
            Long time = start.getTime();
            /**
             *
             现在与该时间差=
             现在的时间-给定时间
             总差距
             */
            Long distance = System.currentTimeMillis() - time;
            //1秒的毫秒
            Integer SECOND = 1000;
            //1分钟的毫秒
            Integer MINUTE = SECOND * 60;
            //1小时的毫秒
            Integer HOUR = MINUTE * 60;
            //1天的毫秒
            Integer DAY = HOUR * 24;
            //天
            Long dayC = distance / DAY;
            //小时
            Long hourC = distance / HOUR;
            //分钟
            Long minC = distance / MINUTE;
            //秒
            Long secC = distance / SECOND;

            String times = "";
            // A distance of at least 86400000 ms shows only the yyyy-MM-dd day; for example, 90
            // minutes ago gives dayC 0 and hourC 1, so the result is "1小时前".
            if (dayC > 0) {
                times = TimeStrUtils.stampToDate(time + "");
            } else if (hourC > 0) {
                times = hourC + "小时前";
            } else if (minC > 0) {
                times = minC + "分钟前";
            } else if (secC > 0) {
                times = secC + "秒前";
            } else {
                // Reached when the distance is under one second, which includes a given time in
                // the future (a negative distance); the day is shown then.
                times = TimeStrUtils.stampToDate(time + "");
            }
            return times;
        } catch (ParseException e) {
            // Unparseable text gives an empty string here, while getTime and ms2Date give null.
            return "";
        }
    }

    /**
     * yyyyMMddHHmmss 格式转换为 yyyy-MM-dd HH:mm:ss 格式
     *
     * @return 转换后的时间字符串，解析失败时为 null
     */
    public static String ms2Date(String strong) {
        String date = null;
        try {
            // Expects 14 digits such as yyyyMMddHHmmss and inserts the dashes, space and colons;
            // both formatters use the default locale.
            SimpleDateFormat oldsdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            Date dates = oldsdf.parse(strong);
            SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            date = newSdf.format(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 精确到毫秒的字符串
     * @return
     */
    public static String stampToDate(String seconds) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The value is read as milliseconds because Date(long) takes milliseconds; null or
        // non-numeric text makes new Long throw NumberFormatException.
        long lt = new Long(seconds);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

}
