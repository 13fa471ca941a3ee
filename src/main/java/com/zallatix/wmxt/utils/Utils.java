/*
 * Fills the numbered placeholders in URL templates with values stored in shared preferences under
 * the application context. {0} is always the saved user id. {1} and {2} are either a
 * caller-supplied area id or the saved phone number and token.
 */
package com.zallatix.wmxt.utils;

import com.zallatix.wmxt.base.BaseApplication;

public class Utils {
    /**
     * 替换pathUrl中的用户id及筛选区域id
     *
     * @param extrainfo
     * @param areaid
     * @return
     */
    public static String replaceUrl(String extrainfo, String areaid) {
        return extrainfo.replace("{0}", SpUtils.getString(BaseApplication.getContext(), "user_id"))
                .replace("{1}", areaid);
    }

    /**
     * 替换pathUrl中的用户id
     *
     * @param extrainfo
     * @return
     */
    public static String getStringeUrl(String extrainfo) {
        return extrainfo.replace("{0}", SpUtils.getString(BaseApplication.getContext(), "user_id"));
    }

    public static String getexchangeUrl(String extrainfo) {
        String user_id = SpUtils.getString(BaseApplication.getContext(), "user_id");
        String user_phone = SpUtils.getString(BaseApplication.getContext(), "user_phone");
        String user_token = SpUtils.getString(BaseApplication.getContext(), "user_token");
        // Each replace swaps every occurrence of its token, so "u={0}&p={1}&v={0}" gets both
        // user-id slots filled. Tokens absent from the template leave it unchanged.
        return extrainfo.replace("{0}", user_id)
                .replace("{1}", user_phone)
                .replace("{2}", user_token);
    }
}
