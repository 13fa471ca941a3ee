/*
 * Static wrappers over two private SharedPreferences files: one for general keys and the search
 * history, one for the separate home keys. Every write uses apply, which updates the in-memory
 * values at once and writes to disk in the background. The search history is stored under a fixed
 * key as a Gson JSON array string.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * SharedPreferences 存取。用户数据（登录信息、搜索历史等）在 "wmxt_sp" 文件，退出登录会清掉其中的登录信息；
 * 首页与隐私协议等和用户无关的数据在 "wmxt_home" 文件。
 */
public class SpUtils {

    private static final String FILE_NAME = "wmxt_sp";
    private static final String HOME_FILE_NAME = "wmxt_home";

    /**
     * 搜索历史的键
     */
    private static final String KEY_SEARCH_QY_LIST = "qylist";

    /**
     * 用户在本次运行中关掉了“打开定位”提示条，之后不再显示（只存在内存中，重启应用后恢复）
     */
    public static boolean cannot = false;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences homeSp(Context context) {
        return context.getSharedPreferences(HOME_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有该键时返回 ""
     */
    public static String getString(Context context, String key) {
        // A missing key returns "", so a caller cannot tell a missing key apart from an empty
        // stored value.
        return sp(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void puthomeString(Context context, String key, String value) {
        homeSp(context).edit().putString(key, value).apply();
    }

    public static String gethomeString(Context context, String key, String defValue) {
        return homeSp(context).getString(key, defValue);
    }

    /**
     * 保存搜索历史（按顺序，JSON 数组）
     */
    public static void saveSearchQyList(Context context, List<String> list) {
        // A null list is written as the JSON text null, which getSearchQyList then reads back as
        // null.
        sp(context).edit().putString(KEY_SEARCH_QY_LIST, new Gson().toJson(list)).apply();
    }

    /**
     * 读取搜索历史；从未保存或已清除时返回 null。
     */
    public static List<String> getSearchQyList(Context context) {
        String json = sp(context).getString(KEY_SEARCH_QY_LIST, null);
        // A stored empty string is treated the same as a missing key.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the generic type List<String> at run time, so
            // Gson knows to build a list of strings.
            return new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            // Malformed JSON is printed and reported as null, the same as having no history.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除一个键
     */
    public static void toClear(Context context, String key) {
        // Removes keys only from the general file; keys in the home file cannot be removed through
        // this class.
        sp(context).edit().remove(key).apply();
    }
}
