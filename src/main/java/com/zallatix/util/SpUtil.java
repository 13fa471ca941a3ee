/*
 * Keeps the search history in a private SharedPreferences file as a single JSON array string and
 * reads it back in the same order. saveSearchList replaces the whole stored list each time, and
 * getSearchList returns a new mutable list.
 */
package com.zallatix.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 存取：搜索历史以 JSON 数组保存，顺序不变。
 */
public class SpUtil {

    private static final String SP_NAME = "nrb_sp";
    private static final String KEY_SEARCH_LIST = "search_list";

    public static void saveSearchList(Context context, List<String> list) {
        JSONArray array = new JSONArray();
        // A null list is stored as an empty array, "[]".
        if (list != null) {
            for (String s : list) {
                array.put(s);
            }
        }
        // apply writes to disk in the background, and the in-memory value is visible to
        // getSearchList at once.
        sp(context).edit().putString(KEY_SEARCH_LIST, array.toString()).apply();
    }

    /** 保存过的搜索历史，没有时返回空列表。 */
    public static List<String> getSearchList(Context context) {
        List<String> list = new ArrayList<String>();
        String json = sp(context).getString(KEY_SEARCH_LIST, null);
        if (json == null) {
            return list;
        }
        try {
            // If the stored text is not a JSON array, the constructor throws and the empty list is
            // returned.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
