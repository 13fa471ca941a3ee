/*
 * Shows a short toast built from an optional title and message. It shows nothing when there is no
 * context or no text.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtil {

    /**
     * 短提示。title 不为空时显示为 "title：msg"，两者都为空时不提示。
     */
    public static void showSimpleToast(Context context, String title, String msg) {
        if (context == null) {
            return;
        }
        String text;
        if (TextUtils.isEmpty(title)) {
            text = msg;
        } else if (TextUtils.isEmpty(msg)) {
            text = title;
        } else {
            // When both parts are present they are joined by a full-width colon, so "提交" and "成功"
            // become "提交：成功". When only one is present, that one is shown alone.
            text = title + "：" + msg;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
