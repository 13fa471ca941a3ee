package com.zallatix.wmxt.data;

import android.os.Environment;

import com.zallatix.wmxt.view.PermissionDialog;

/**
 * 系统常量
 *
 * The three base URLs end with a slash, so Retrofit appends relative paths under them; a path that
 * starts with "/" still replaces the whole path of the base.
 */
public class Constants {

    /**
     * Base of net/ApiService (NetModule). The same server as HttpClient.Builder.getZHXTServer(),
     * which reaches the pay, order and user paths that ApiService also calls.
     */
    public static final String URL_BASE = "https://cluster.service.example/rrb-open-app-zhxt/";

    /**
     * Base of the financial (credit) endpoints of api/HttpClient; the logos and news images of
     * that server are relative paths appended to it.
     */
    public static final String URL_YQ_BASE = "https://yq.service.example/";

    /**
     * Base of the tap-water upload of api/HttpClient (ehb/xt_tap_water/uploadFile).
     */
    public static final String URL_ZLS_BASE = "https://zls.service.example/";

    /**
     * SharedPreferences key (read with SpUtils.gethomeString) holding the user's consent to the
     * privacy agreement; a non-empty value means agreed.
     */
    public static final String PRIVACYAGREEMENT = "privacy_agreement";

    /**
     * 首页弹窗广告位
     */
    public static final String mianAd = "app.popup";

    /**
     * 0: the "find" page follows the headline channel URL (FIND_URL) and the hired view of the
     * needs tab is hidden; any other value keeps the circle feed and the hired view.
     */
    public static int FIND_SHOW = 1;

    /**
     * Web page shown by the circle tab in place of its feed; null keeps the feed.
     */
    public static String FIND_URL = null;

    /**
     * 微信支付商户号，首页配置（WXMerchantAccount）中 merchantNo 覆盖
     */
    public static String PAY_WX = "";

    /**
     * The permission explanation popup currently shown; kept here so the activity that asked for
     * the permission can dismiss it in onRequestPermissionsResult.
     */
    public static PermissionDialog permissionDialog;

    /**
     * 下载的apk存放目录, computed once when the class is initialised.
     */
    public static final String APP_DOWNLOAD_PATH = Environment
            .getExternalStorageDirectory().getAbsoluteFile()
            + "/WMXT/download";
}
