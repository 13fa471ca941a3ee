/*
 * Static helpers that change an Activity window's status bar. One lets content draw beneath a
 * clear or lightly dimmed bar; the other paints the bar with a color resource and picks light or
 * dark icons. Both return early on older API levels, where a call changes nothing.
 */
package com.zallatix.wmxt.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 沉浸式状态栏：内容延伸到状态栏下。hideStatusBarBackground 为 true 时状态栏完全透明，
     * 否则保留系统的半透明底色。
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        // Below KitKat neither flag exists, so the window is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop the translucent flag is cleared so that the color set below is used.
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lays the content out under the bar, and the
            // existing visibility bits are OR-ed in rather than replaced.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flags);
            // An alpha of 0x33 on black is a dim overlay of 51/255, about 20 percent opacity.
            window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(0x33, 0, 0, 0));
        } else {
            // On KitKat only the translucent flag is available, so hideStatusBarBackground has no
            // effect there.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏底色（colorId 为颜色资源）与文字颜色：isTextDark 为 true 时状态栏文字图标为深色
     * （Android 6.0 起支持）。
     */
    public static void setStatusBarMode(Activity activity, boolean isTextDark, int colorId) {
        // The status bar color can only be set from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        // The light-status-bar flag exists from Android 6.0, so on 5.x only the color is applied.
        // The flag is toggled within the current visibility bits, which keeps other bits such as
        // those set by translucentStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isTextDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
