package com.zallatix.wmxt.base;

import android.content.Context;

import com.zallatix.NRBApplication;
import com.zallatix.wmxt.business.biz.components.DaggerNetComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.NetModule;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.utils.SpUtils;

/**
 * The one Application of the app (the older part's NRBApplication is its superclass). It builds
 * the NetComponent that every screen component depends on.
 */
public class BaseApplication extends NRBApplication {

    /**
     * SharedPreferences keys written at login (phone, QQ or WeChat), cleared by signOut.
     */
    private static final String[] USER_KEYS = {
            "user_token", "user_id", "user_areaid", "user_name", "user_phone", "user_password",
            "third_account", "third_account_type", "third_account_nickname",
            "third_account_profileicon", "weithird_account", "payment_password"
    };

    private static BaseApplication instance;

    private NetComponent netComponent;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        netComponent = DaggerNetComponent.builder()
                .netModule(new NetModule())
                .build();
    }

    public static BaseApplication get(Context context) {
        return (BaseApplication) context.getApplicationContext();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public NetComponent getNetComponent() {
        return netComponent;
    }

    /**
     * Ends the local session: empties the stored login keys and the signed-in user's globals.
     * Callers open LoginActivity themselves.
     */
    public void signOut() {
        for (String key : USER_KEYS) {
            SpUtils.putString(this, key, "");
        }
        GlobalVarible.cleanData();
    }
}
