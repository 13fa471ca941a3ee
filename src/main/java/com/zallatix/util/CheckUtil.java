/*
 * Validates resident ID numbers. An 18-digit number needs 17 digits, a real past birth date and a
 * matching weighted check character. A 15-digit number is only checked for digits and a real date.
 * validBirthday does the strict date parse for both.
 */
package com.zallatix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 输入格式校验。
 */
public class CheckUtil {

    /**
     * One weight per body digit. The weighted sum modulo 11 indexes CHECK_CODES, so a remainder of
     * 2 requires the last character to be 'x'.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'x', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 居民身份证号校验。18 位：前 17 位数字、出生日期真实且不晚于今天、末位校验码符合
     * GB 11643 的加权算法（X 只接受小写，调用方先转成小写）；15 位老号码：全数字且出生日期真实。
     */
    public static boolean personIdValidation(String id) {
        if (id == null) {
            return false;
        }
        if (id.length() == 15) {
            // The old format has a two-digit year at positions 6 to 11, so "19" is prefixed to
            // form yyyyMMdd.
            return id.matches("\\d{15}") && validBirthday("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[0-9x]")) {
            return false;
        }
        if (!validBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return id.charAt(17) == CHECK_CODES[sum % 11];
    }

    /**
     * Non-lenient parsing rejects 19990230 instead of rolling it into March. The date is compared
     * with the current moment, so a birth date of today passes.
     */
    private static boolean validBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            return !birthday.after(new Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
