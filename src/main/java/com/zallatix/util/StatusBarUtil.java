/*
 * Colors an Activity's status bar from a color resource on Lollipop and later; older versions are
 * left unchanged.
 */
package com.zallatix.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色。
 */
public class StatusBarUtil {

    /**
     * 把状态栏设成颜色资源 colorId 的颜色（Android 5.0 起；更早的系统不支持，保持原样）。
     * 在 super.onCreate 之前调用也可以，窗口在 attach 时已经建好。
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // A translucent status flag would override the color, and setStatusBarColor has no effect
        // unless the window draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
