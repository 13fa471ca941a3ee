/*
 * Checks Android runtime permissions and runs a re-request flow from either an Activity or a
 * support Fragment, whichever is non-null. checkPermission reports whether any listed permission
 * is still denied, and toRequestPermis asks the system for them under request code T_ACCESS.
 * showShouldRequestDialog opens a non-cancelable explanation dialog whose confirm button calls
 * requestAgain. requestAgain either re-requests or, when no rationale should be shown, opens a
 * second dialog leading to the app's settings page. Cancelling that second dialog returns to the
 * explanation dialog, and both dialogs name the permissions through getPermissionString.
 */
package com.zallatix.wmxt.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

public class MyPermissionCheck {
    public static final String P_STORAGE_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String P_STORAGE_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Read and write storage grouped so both can be passed in one varargs argument to the check
     * and request methods.
     */
    public static final String P_STORAGE[] = new String[]{
        P_STORAGE_READ, P_STORAGE_WRITE
    };

    public static final String P_PHONE_READ_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String P_PHONE_CALL = Manifest.permission.CALL_PHONE;
    /**
     * Phone-state and call permissions grouped the same way as P_STORAGE.
     */
    public static final String P_PHONE[] = new String[]{
        P_PHONE_READ_STATE, P_PHONE_CALL
    };

    public static final String P_CAMERA = Manifest.permission.CAMERA;
    public static final String P_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String P_RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;
    public static final String P_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String P_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Display labels shown in dialog text; getPermissionString maps each permission constant to
     * one of these.
     */
    public static final String STRING_CAMERA = "相机";
    public static final String STRING_SMS = "短信";
    public static final String STRING_PHONE = "电话";
    public static final String STRING_MICRO = "麦克风";
    public static final String STRING_STORAGE = "存储";
    public static final String STRING_LOCATION = "位置";

    /**
     * Request code used by every requestPermissions call here, so results reach
     * onRequestPermissionsResult under this value.
     */
    public static final int T_ACCESS = 12;


    /**
     * 权限检查 返回true表示没有权限*/
    public static boolean checkPermission(Activity act,
                                          String... checkPermission) {
        // Grant checks only need a Context, so the application context is enough here.
        Context context = act.getApplicationContext();
        boolean needPermis = false;
        // Stops at the first denied permission, so true means at least one is denied; an empty
        // argument list skips the loop and returns false.
        for (String permis : checkPermission) {
            needPermis = ContextCompat.checkSelfPermission(context, permis) != PackageManager.PERMISSION_GRANTED;
            if (needPermis) break;
        }

        return needPermis;
    }

    /**
     * 自动选择activity或fragment发起权限申请
     * */
    public static void toRequestPermis(@Nullable Activity act,
                                       @Nullable Fragment fragment,
                                       String... permis) {
        // Precondition: act or fragment must be non-null; act wins when both are given, and a null
        // act with a null fragment throws.
        if (act != null)
            ActivityCompat.requestPermissions(act, permis, T_ACCESS);
        else
            fragment.requestPermissions(permis, T_ACCESS);
    }

    /**
     * Reached from the explanation dialog's confirm button; it chooses between the Activity and
     * Fragment APIs the same way as toRequestPermis, and what carries the labels the settings
     * dialog will show.
     */
    private static void requestAgain(Activity act, Fragment fragment, String... permis) {
        String what = getPermissionString(permis);
        if (act != null) {
            //不再弹出系统对话框时,提示到应用设置界面打开权限
            if (!shouldActShowRequestDialog(act, permis))
                showToAppSettingDialog(act, null, what, permis);
            else
                ActivityCompat.requestPermissions(act, permis, T_ACCESS);
        } else {
            // Fragment route, taken only when act is null, so fragment must be non-null here.
            if (!shouldFmShowRequestDialog(fragment, permis))
                showToAppSettingDialog(null, fragment, what, permis);
            else
                fragment.requestPermissions(permis, T_ACCESS);
        }
    }



    /**
     * @param permis 需要申请的权限 */
    public static void showShouldRequestDialog(Activity act, Fragment frag, String... permis) {
        final String what = getPermissionString(permis);
        // The dialog builder needs an Activity, so with a null act the fragment's host activity is
        // used; the fragment must then be attached.
        final Activity activ = act != null ? act : frag.getActivity();

        AlertDialog dia = new AlertDialog.Builder(activ)
                .setMessage("此操作需要打开" + what + "权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The original act and frag are passed rather than activ, so a flow
                        // started for a fragment still goes through the Fragment API.
                        requestAgain(act, frag, permis);
                    }
                }).create();
        // Neither a touch outside nor the back key dismisses it, and there is only a confirm
        // button, so confirming is the only way out.
        dia.setCanceledOnTouchOutside(false);
        dia.setCancelable(false);
        dia.show();
    }

    /**
     * @return 上一个用户点击了【拒绝】 必须重新提示权限用意*/
    private static boolean shouldActShowRequestDialog(Activity act, String... permis) {
        // Returns true only if the rationale applies to every permission not yet granted; one false,
        // e.g. after "don't ask again", makes the whole result false. An empty list returns true.
        if (permis.length == 1)
            return ActivityCompat.shouldShowRequestPermissionRationale(act, permis[0]);
        else {
            boolean show = true;
            for (String s : permis) {
                if (ContextCompat.checkSelfPermission(act, s) == PackageManager.PERMISSION_GRANTED) continue;
                show = ActivityCompat.shouldShowRequestPermissionRationale(act, s);
                if (!show) break;
            }
            return show;
        }
    }

    /**
     * @return 上一个用户点击了【拒绝】 必须重新提示权限用意*/
    private static boolean shouldFmShowRequestDialog(Fragment frag, String... permis) {
        // Same logic as the Activity version through the Fragment API: one permission returns its
        // rationale directly without a grant check; for several, a denied permission without
        // rationale makes the result false, and an empty list yields true.
        if (permis.length == 1)
            return frag.shouldShowRequestPermissionRationale(permis[0]);
        else {
            boolean show = true;
            for (String s : permis) {
                // The grant check needs a Context taken from the host activity, so the fragment
                // must be attached at this point.
                if (ContextCompat.checkSelfPermission(frag.getActivity(), s) == PackageManager.PERMISSION_GRANTED) continue;
                show = frag.shouldShowRequestPermissionRationale(s);
                if (!show) break;
            }
            return show;
        }
    }

    /**
     * @param act 优先使用 <code>act</code>进行界面跳转
     * @param whatPs 提示该权限去应用界面打开权限
     * @param ps 点击取消后重新申请的权限
     * */
    private static void showToAppSettingDialog(Activity act, Fragment frag, final String whatPs, final String... ps) {
        // Same Activity choice as in showShouldRequestDialog; it is also the Context used to
        // launch settings.
        final Activity activ = act != null ? act : frag.getActivity();
        AlertDialog dia = new AlertDialog.Builder(activ)
                .setMessage("请您在："+ "应用信息-权限，打开 " + whatPs +" 权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The details-settings action needs a package: URI naming this app to open
                        // its own info page.
                        intent.setData(Uri.parse( "package:" + activ.getPackageName()));
                        activ.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Passes the original act and frag on, so the next round uses the same
                        // Activity or Fragment route.
                        showShouldRequestDialog(act, frag, ps);
                    }
                }).create();
        dia.setCanceledOnTouchOutside(false);
        dia.setCancelable(false);
        dia.show();
    }

    /**
     * Labels are collected in a set so permissions of one group appear once: P_STORAGE maps both
     * entries to 存储 and yields "[存储]". The result is HashSet.toString, so it has brackets and
     * comma separators, and the order of several labels is not fixed. Permissions without a case
     * add nothing, and a list of only those yields "[]".
     */
    private static String getPermissionString(String... ps) {
        Set<String> sets = new HashSet<>();
        for (String p : ps) {
            // A null entry makes the switch throw.
            switch (p) {
                case P_CAMERA:
                    sets.add(STRING_CAMERA);
                    break;
                case P_RECEIVE_SMS:
                    sets.add(STRING_SMS);
                    break;
                case P_STORAGE_READ: case P_STORAGE_WRITE:
                    sets.add(STRING_STORAGE);
                    break;
                case P_RECORD_AUDIO:
                    sets.add(STRING_MICRO);
                    break;
                case P_PHONE_CALL: case P_PHONE_READ_STATE:
                    sets.add(STRING_PHONE);
                    break;
                case P_ACCESS_FINE_LOCATION: case P_ACCESS_COARSE_LOCATION:
                    sets.add(STRING_LOCATION);
                    break;
            }
        }
        return sets.toString();
    }

    public static void checkSpecialPermis(Activity context) {
        // Below API 23 nothing happens.
        if (Build.VERSION.SDK_INT >= 23) {
            // Opens the system screen where the user allows this app to modify system settings.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            Settings.canDrawOverlays(context);
        }
    }
}
