/*
 * Turns a time string into a short Chinese relative label measured against the device clock. The
 * string is either a formatted date or a millisecond timestamp.
 */
package com.zallatix.wmxt.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相对时间显示
 */
public class TimeUtil {

    /**
     * Window sizes in milliseconds, used as the thresholds that choose the label.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 把时间显示为距现在多久："刚刚"、"5分钟前"、"3小时前"、"2天前"，超过30天显示日期 "yyyy-MM-dd"。
     * type 为 1 时 time 是 "yyyy-MM-dd HH:mm:ss"（也接受 "yyyy-MM-dd HH:mm" 和 "yyyy-MM-dd"）文字，
     * 否则 time 是毫秒时间戳文字。无法解析时原样返回。
     */
    public static String compareDate(String time, int type) {
        if (time == null) {
            return "";
        }
        Date date = null;
        if (type == 1) {
            // Patterns are tried longest first because SimpleDateFormat parses a prefix, so
            // "yyyy-MM-dd" would also accept text with a time and drop the time. A 'T' separator
            // is turned into a space before parsing.
            String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
            for (String pattern : patterns) {
                try {
                    date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time.replace('T', ' '));
                    break;
                } catch (Exception ignored) {
                }
            }
        } else {
            try {
                // A non-numeric value leaves date null, so the input comes back unchanged.
                date = new Date(Long.parseLong(time.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        if (date == null) {
            return time;
        }
        // A time in the future gives a negative diff and lands in the "刚刚" branch. For example, 90
        // minutes ago is 5,400,000 ms, so diff / HOUR is 1 and the label is "1小时前".
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
