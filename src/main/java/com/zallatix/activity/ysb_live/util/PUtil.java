package com.zallatix.activity.ysb_live.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 功能：屏幕尺寸工具
 */
public class PUtil {

	/**
	 * The screen's short side in pixels, so a portrait-sized video view gets the same width
	 * whichever way the screen is turned (1080 × 1920 gives 1080 either way).
	 */
	public static int getScreenW(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return Math.min(dm.widthPixels, dm.heightPixels);
	}
}
