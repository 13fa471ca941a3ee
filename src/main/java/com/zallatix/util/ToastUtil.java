/*
 * Shows a toast, but drops it when it repeats the previous message within 2000 ms.
 */
package com.zallatix.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 防止重复显示的吐司
 */
public class ToastUtil {

    private static long time;
    private static String oldMsg;

    // Toast出现的时间
    public static void showToast(Context context, String msg, int show_time) {

        // 如果不是重复吐司，则优先显示toast
        if (!msg.equals(oldMsg)) {
            Toast.makeText(context, msg, show_time).show();
            time = System.currentTimeMillis();
        } else {
            // Example: "A" is shown at 0 ms, dropped at 1500 ms and shown again at 2500 ms; time
            // only resets when a toast is shown.
            if (System.currentTimeMillis() - time > 2000) {// 同一消息间隔超过2000毫秒才再次显示
                Toast.makeText(context, msg, show_time).show();
                time = System.currentTimeMillis();
            }
        }
        oldMsg = msg;
    }

}
