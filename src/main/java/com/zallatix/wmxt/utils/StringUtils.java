/*
 * A single emptiness check that treats null, whitespace-only text and the literal word null, in
 * any case, as empty.
 */
package com.zallatix.wmxt.utils;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * null、空串、只含空白，或文字为 "null"（如 "" + 一个为 null 的对象）都算空。
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null) {
            return true;
        }
        // Trimming happens first, so " NULL " also counts as empty.
        String s = str.toString().trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }
}
