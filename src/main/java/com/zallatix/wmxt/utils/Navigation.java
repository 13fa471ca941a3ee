/*
 * Returns the navigation bar height only when the bar takes screen height away from the app. It
 * does so by comparing the display's real height with its usable height. Devices below API 17
 * always get 0, since getRealSize exists only from that level.
 */
package com.zallatix.wmxt.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

/**
 * 导航栏
 */
public class Navigation {

    /**
     * 导航栏确实占了屏幕时返回它的高度（像素），否则返回 0：比较屏幕真实高度与应用可用高度。
     */
    public static int getNavigationBarHeightIfRoom(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        if (real.y - usable.y <= 0) {
            return 0;
        }
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // The framework's navigation_bar_height dimension is preferred; if it is missing, the
        // measured difference is used instead, so a real height of 2340 and a usable height of
        // 2214 give 126.
        return id > 0 ? resources.getDimensionPixelSize(id) : real.y - usable.y;
    }
}
