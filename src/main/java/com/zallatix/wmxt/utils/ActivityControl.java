package com.zallatix.wmxt.utils;

import android.content.Context;
import android.content.Intent;

import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.ui.WMXTMainActivity;

/**
 * 关闭模块内打开的页面：登录失效时回到主页面，用户从主页重新进入模块。
 */
public class ActivityControl {

    private static ActivityControl instance;

    private ActivityControl() {
    }

    public static synchronized ActivityControl getInstance() {
        if (instance == null) {
            instance = new ActivityControl();
        }
        return instance;
    }

    /**
     * Finishes every screen above the program's main screen in its task: the main screen is
     * brought to the front with CLEAR_TOP, so all activities started on top of it are closed.
     */
    public void closeAll() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WMXTMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
