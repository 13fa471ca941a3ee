/*
 * Checks whether the GPS provider is on. If it is off, a confirm dialog offers the system location
 * settings screen. Nothing is shown when there is no location service, GPS is already enabled, or
 * the context is a finishing Activity.
 */
package com.zallatix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 定位相关的系统设置引导。
 */
public class PermissionUtil {

    /**
     * GPS 未打开时弹框提示，确定后跳到系统的定位设置页；已打开时什么也不做。
     */
    public static void openGPS(final Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return;
        }
        // A dialog needs a live window, and showing one for an Activity that is finishing would
        // fail.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("GPS未开启，请打开GPS以便准确定位。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Starting an activity from a context that is not an Activity requires the
                        // new-task flag.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }
}
