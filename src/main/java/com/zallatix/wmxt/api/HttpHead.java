/*
 * Builds a request-header string from a device-derived UUID, the phone model without spaces, a
 * fixed client type, the HTTP method, a literal 0, the app version name and the current time in
 * seconds.
 */
package com.zallatix.wmxt.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 请求头格式: uuid + 手机型号 + clientType + httpMethod + "0" + 版本号 + 时间戳(秒)
 */

 class HttpHead {
    private static Context context;
    private static final String CLIENT_TYPE = "4";

    public static void init(Context context) {
    }

    /**
     * For method POST the result is the 36-character UUID, then the model, then 4POST0, then the
     * version name, then the seconds value, all joined with no separators.
     */
    public static String getHeader(String httpMethod) {
        long timeSTamp = System.currentTimeMillis() / 1000;  //10位
        return getUuid() + getdevice() + CLIENT_TYPE + httpMethod + "0" + getVersion() + timeSTamp;
    }


    private static String getVersion() {
        PackageManager pm = context.getPackageManager();
        PackageInfo info;
        try {
             info = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return info.versionName;
    }

    /**
     * Uses the ANDROID_ID hash as the high 64 bits. The low 64 bits hold the telephony device-id
     * hash in their upper half and a fixed lower half. A missing or refused device id becomes an
     * empty string, leaving the UUID dependent only on ANDROID_ID.
     */
    private static String getUuid() {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, androidId;
        String deviceId = null;
        try {
            deviceId = tm != null ? tm.getDeviceId() : null;
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        tmDevice = deviceId != null ? deviceId : "";

        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).toString();
        // 低位使用固定值
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | 1208112395);
        return deviceUuid.toString();
    }

    private static String getdevice() {
        //手机型号
        return Build.MODEL.replaceAll(" ", "");
    }
}
