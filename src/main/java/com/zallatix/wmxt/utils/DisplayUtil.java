/*
 * Screen helpers with no state: dip2px converts dp to pixels using the display density,
 * getScreenSize reads the window's pixel size from the default display, and showLoginSnackBar
 * shows a bottom Snackbar whose action opens LoginActivity. SlidingTabLayout in this document uses
 * dip2px to turn its indicator and padding sizes into pixels.
 */
package com.zallatix.wmxt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.view.View;

import com.zallatix.wmxt.ui.user.LoginActivity;

/**
 * 尺寸换算与登录提示
 */
public class DisplayUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel instead of
        // truncating. For example, 2dp at density 2.75 is 5.5, plus 0.5 is 6.0, so the result is 6
        // rather than 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽高（像素），[0] 为宽，[1] 为高
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 在页面底部提示用户登录，点“去登录”打开登录页。
     * duration 为 Snackbar 的显示时长（Snackbar.LENGTH_LONG 即 0、LENGTH_SHORT、LENGTH_INDEFINITE
     * 或毫秒数）。
     */
    public static void showLoginSnackBar(final Activity activity, int duration) {
        // Returns without showing anything when there is no activity, or when the activity is
        // finishing and its window is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // android.R.id.content is the root of the activity's own layout, and Snackbar.make
        // searches upward from it for a parent to attach to.
        View view = activity.findViewById(android.R.id.content);
        if (view == null) {
            return;
        }
        Snackbar.make(view, "您还未登录，请先登录", duration)
                .setAction("去登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                })
                .show();
    }
}
