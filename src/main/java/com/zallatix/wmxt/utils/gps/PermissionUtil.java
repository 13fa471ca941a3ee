/*
 * Checks whether any location provider is on. When GPS and network location are both off, it shows
 * a dialog offering to open the system location settings.
 */
package com.zallatix.wmxt.utils.gps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 定位开关
 */
public class PermissionUtil {

    /**
     * GPS 与网络定位都关闭时提示用户去系统设置打开定位，已打开则不提示。
     */
    public static void openGPS(final Activity activity) {
        // A null or finishing Activity is skipped, since no dialog can be shown for it.
        if (activity == null || activity.isFinishing() || isLocationEnabled(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("定位服务未开启，请打开定位以获取当前位置")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The settings screen is started from the Activity. The dialog cannot be
                        // dismissed by back or an outside touch, so the user must pick one of the
                        // two buttons.
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setCancelable(false)
                .show();
    }

    private static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service, the check reports location as off, which leads to the dialog.
        if (lm == null) {
            return false;
        }
        // Either provider being on counts as enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
