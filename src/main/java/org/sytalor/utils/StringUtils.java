package org.sytalor.utils;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * True for null or "" (a string of blanks is not empty).
     */
    public static boolean isEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }
}
