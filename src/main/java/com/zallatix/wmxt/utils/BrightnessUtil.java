/*
 * Changes the brightness of one activity's window only, leaving the system setting alone, by
 * mapping 0 to 255 onto the window's 0.0 to 1.0 range.
 */
package com.zallatix.wmxt.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕亮度（只作用于当前窗口）
 */
public class BrightnessUtil {

    /**
     * 设置当前窗口亮度，brightness 取 0~255，超出范围按边界处理。
     */
    public static void setBrightness(Activity activity, int brightness) {
        if (activity == null) {
            return;
        }
        int value = Math.max(0, Math.min(255, brightness));
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: 128 becomes about 0.50, and 255 becomes 1.0.
        lp.screenBrightness = value / 255.0f;
        window.setAttributes(lp);
    }
}
