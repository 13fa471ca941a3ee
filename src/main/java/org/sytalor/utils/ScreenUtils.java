package org.sytalor.utils;

import android.content.Context;

/**
 * Screen metrics.
 */
public class ScreenUtils {

    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
