/*
 * Fills process-wide values: the app's version name and screen width in GlobalVarible, and one
 * CmiSDK instance kept in cmiSDK.
 */
package com.zallatix.wmxt.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalmetro.cmicardplatform.api.CmiSDK;

/**
 * 初始化数据（用户同意隐私政策后调用）
 */
public class AppInit {

    /**
     * SIM卡圈存 SDK; null until Init has run.
     */
    public static CmiSDK cmiSDK;

    public static void Init(Context context) {
        // The application context outlives activities, so it is what the static cmiSDK keeps.
        Context app = context.getApplicationContext();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            GlobalVarible.USER_VERSIONNAME = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure USER_VERSIONNAME keeps its earlier value, "" at first.
            e.printStackTrace();
        }
        GlobalVarible.screenwidth = app.getResources().getDisplayMetrics().widthPixels;
        // A repeated Init keeps the first instance.
        if (cmiSDK == null) {
            cmiSDK = CmiSDK.getInstance(app);
        }
    }
}
