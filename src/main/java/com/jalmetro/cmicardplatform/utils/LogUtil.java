/*
 * Thin wrappers over android.util.Log. Each one passes msg through String.valueOf, so a null
 * message is logged as the text "null".
 */
package com.jalmetro.cmicardplatform.utils;

import android.util.Log;

/**
 * SDK 日志工具：不带 tag 的方法统一使用 TAG。
 */
public class LogUtil {

    public static final String TAG = "CmiSDK";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
