/*
 * Checks whether an APK file on disk is the same app as the running one. The archive's package
 * name must equal this app's package, and its signature array must equal the installed app's
 * signatures element by element. A missing or unreadable piece yields false.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;

/**
 * 安装包安全校验
 */
public class SafetyUtils {

    /**
     * 下载的安装包是否属于本应用：包名与签名都必须与本应用相同；读不到任一方签名时返回 false。
     * 文件无法解析为安装包时返回 false。
     */
    public static boolean checkPagakgeName(Context context, String apkPath) {
        if (context == null || apkPath == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo parses the file without installing it and returns null when the
        // file is not a valid package.
        PackageInfo apkInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (apkInfo == null || apkInfo.packageName == null) {
            return false;
        }
        if (!apkInfo.packageName.equals(context.getPackageName())) {
            return false;
        }
        Signature[] apkSignatures = apkInfo.signatures;
        Signature[] appSignatures = null;
        try {
            // If this lookup throws NameNotFoundException, appSignatures stays null and the check
            // below returns false.
            PackageInfo appInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            appSignatures = appInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (apkSignatures == null || apkSignatures.length == 0
                || appSignatures == null || appSignatures.length == 0) {
            return false;
        }
        // Arrays.equals compares the lengths and then each pair with Signature.equals, so the
        // signatures must also appear in the same order.
        return Arrays.equals(apkSignatures, appSignatures);
    }
}
