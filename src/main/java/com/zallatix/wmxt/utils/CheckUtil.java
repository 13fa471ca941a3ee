/*
 * Format checks: mainland mobile numbers by regular expression, and rounding of values to two
 * decimals.
 */
package com.zallatix.wmxt.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class CheckUtil {

    /**
     * 中国大陆手机号：1开头的11位数字，第二位3~9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // Spaces before and after are trimmed before matching, so a padded number still passes.
        return MOBILE.matcher(mobiles.trim()).matches();
    }

    /**
     * 保留两位小数（四舍五入），如 12.3 得 "12.30"。
     */
    public static String getTwoAfterPoint(double number) {
        // Going through Double.toString rounds the printed decimal rather than the binary value:
        // 2.675 gives "2.68", where new BigDecimal(2.675) would round to "2.67".
        return new BigDecimal(Double.toString(number)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
