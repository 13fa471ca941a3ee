/*
 * Dispatches each broadcast by its action string. Only the time tick and the notification-opened
 * action change anything; the other push actions just log.
 */
package com.zallatix.wmxt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zallatix.wmxt.ui.WMXTMainActivity;

import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送相关广播：
 * <ul>
 * <li>每分钟的 ACTION_TIME_TICK（代码中注册）：让推送服务的开关状态与用户在设置页的选择
 * （"switch" 文件的 "state"，默认开启）保持一致；</li>
 * <li>JPush 的注册、自定义消息、通知到达与通知点击广播：点击通知打开主页面，
 * 通知附加字段里的 "url" 作为主页面的 "url" 参数。</li>
 * </ul>
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "MyBroadcastReceiver";

    private static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    private static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    private static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so a broadcast without an action
        // is ignored here.
        if (action == null) {
            return;
        }
        // Extras may be null, so every branch below checks the bundle before reading from it.
        Bundle bundle = intent.getExtras();
        switch (action) {
            case Intent.ACTION_TIME_TICK:
                syncPushSwitch(context);
                break;
            case ACTION_REGISTRATION_ID:
                // Without extras this logs an empty id instead of failing.
                Log.d(TAG, "registration id: " + (bundle == null ? "" : bundle.getString(EXTRA_REGISTRATION_ID)));
                break;
            case ACTION_MESSAGE_RECEIVED:
                Log.d(TAG, "message: " + (bundle == null ? "" : bundle.getString(EXTRA_MESSAGE)));
                break;
            case ACTION_NOTIFICATION_RECEIVED:
                Log.d(TAG, "notification received");
                break;
            case ACTION_NOTIFICATION_OPENED:
                // With no bundle, null is passed and the main screen opens without a url.
                openNotification(context, bundle == null ? null : bundle.getString(EXTRA_EXTRA));
                break;
            default:
                break;
        }
    }

    /**
     * 用户关闭了推送而推送仍在运行时停止它，用户开启了推送而推送已停止时恢复它。
     */
    private void syncPushSwitch(Context context) {
        SharedPreferences sp = context.getSharedPreferences("switch", Context.MODE_PRIVATE);
        // Defaults to true, so a device that never saved a choice keeps push running.
        boolean wanted = sp.getBoolean("state", true);
        boolean stopped = JPushInterface.isPushStopped(context);
        // Calls the push library only when the saved choice and the actual state differ, so ticks
        // where they already match make no call.
        if (wanted && stopped) {
            JPushInterface.resumePush(context);
        } else if (!wanted && !stopped) {
            JPushInterface.stopPush(context);
        }
    }

    private void openNotification(Context context, String extras) {
        Intent main = new Intent(context, WMXTMainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP brings an
        // existing main screen forward and closes the activities above it.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(extras)) {
            try {
                // optString returns an empty string when "url" is missing, so no extra is added.
                // For example, extras {"url":"x"} pass "x" on, while {} pass nothing.
                String url = new JSONObject(extras).optString("url");
                if (!TextUtils.isEmpty(url)) {
                    main.putExtra("url", url);
                }
            } catch (Exception e) {
                Log.e(TAG, "bad notification extras: " + extras, e);
            }
        }
        context.startActivity(main);
    }
}
