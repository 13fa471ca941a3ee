package com.zallatix.wmxt.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 打开应用市场的应用详情页
 */
public class MarketUtils {

    private static MarketUtils tools;

    private MarketUtils() {
    }

    /**
     * synchronized ensures that concurrent first calls still create only one instance.
     */
    public static synchronized MarketUtils getTools() {
        if (tools == null) {
            tools = new MarketUtils();
        }
        return tools;
    }

    /**
     * 打开应用市场中 packageName 的详情页；没有应用市场时改用浏览器打开应用宝网页，都没有则提示。
     */
    public void startMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // FLAG_ACTIVITY_NEW_TASK allows startMarket to be called with a non-activity context, such
        // as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException e1) {
                Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
