/*
 * Masks the middle digits of ID-card and phone strings with asterisks, returning an empty string
 * for empty input.
 */
package com.zallatix.wmxt.utils;

/**
 * 手机处理
 */

public class PhoneUtil {

    public static String idCardMask(String id) {
        if (!StringUtils.isEmpty(id)) {
            id = new StringBuilder(id).replace(6, 14, "********").toString();
        } else {
            return "";
        }
        return id;
    }

    public static String phoneMask(String phone) {
        if (!StringUtils.isEmpty(phone)) {
            // An 11-digit number keeps its first three and last four digits.
            phone = new StringBuilder(phone).replace(3, 7, "****").toString();
        } else {
            return "";
        }
        return phone;
    }
}
