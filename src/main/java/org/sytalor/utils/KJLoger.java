package org.sytalor.utils;

import android.util.Log;

/**
 * Debug log of the older part (tag "debug").
 */
public class KJLoger {

    /** Set to false to silence debug(). */
    public static boolean IS_DEBUG = true;

    public static void debug(String msg) {
        if (IS_DEBUG) {
            Log.d("debug", String.valueOf(msg));
        }
    }
}
