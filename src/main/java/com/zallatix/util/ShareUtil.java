/*
 * Sends the content stored by setData to QQ, QQ Zone or WeChat. The four fields are static and
 * shared by all callers, so qq and share2weixin send whatever setData stored last, or nulls if it
 * never ran. qq hands a Bundle to the Tencent SDK and reports the outcome with toasts.
 * share2weixin builds one plain-text message and opens a WeChat share screen through an explicit
 * Intent, using IWXAPI only for the install check.
 */
package com.zallatix.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.sytalor.utils.StringUtils;

/**
 * 分享到 QQ / QQ 空间 / 微信。分享内容是静态的，由 setData 设置，之后的每次分享都用它，直到下一次 setData。
 */
public class ShareUtil {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String WX_SHARE_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WX_SHARE_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    // QQShare 的参数名与取值
    private static final String QQ_KEY_TYPE = "req_type";
    private static final int QQ_TYPE_DEFAULT = 1;
    private static final String QQ_KEY_TITLE = "title";
    private static final String QQ_KEY_SUMMARY = "summary";
    private static final String QQ_KEY_TARGET_URL = "targetUrl";
    private static final String QQ_KEY_IMAGE_URL = "imageUrl";
    private static final String QQ_KEY_EXT_INT = "cflag";
    /**
     * Put under cflag only for QQ Zone shares; friend shares leave the key out.
     */
    private static final int QQ_FLAG_QZONE_AUTO_OPEN = 1;

    private static String title;
    private static String content;
    private static String url;
    private static String imgUrl;

    public static void setData(String title, String content, String url, String imgUrl) {
        ShareUtil.title = title;
        ShareUtil.content = content;
        ShareUtil.url = url;
        ShareUtil.imgUrl = imgUrl;
    }

    /**
     * 分享到 QQ 好友（isQzone 为 false）或 QQ 空间（true）。context 须是 Activity。
     */
    public static void qq(boolean isQzone, Tencent mTencent, final Context context) {
        // shareToQQ needs an Activity, so any other context, or a missing Tencent instance,
        // returns silently.
        if (mTencent == null || !(context instanceof Activity)) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQ_KEY_TYPE, QQ_TYPE_DEFAULT);
        params.putString(QQ_KEY_TITLE, title);
        params.putString(QQ_KEY_SUMMARY, content);
        params.putString(QQ_KEY_TARGET_URL, url);
        // The image key is left out entirely when there is no image URL.
        if (!StringUtils.isEmpty(imgUrl)) {
            params.putString(QQ_KEY_IMAGE_URL, imgUrl);
        }
        if (isQzone) {
            params.putInt(QQ_KEY_EXT_INT, QQ_FLAG_QZONE_AUTO_OPEN);
        }
        mTencent.shareToQQ((Activity) context, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                ToastUtil.showToast(context, "分享成功", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(UiError e) {
                // An error is put down to a missing QQ client only when the package lookup fails;
                // otherwise a generic failure toast is shown.
                if (!isPackageInstalled(context, QQ_PACKAGE)) {
                    ToastUtil.showToast(context, "您还未安装QQ客户端", Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.showToast(context, "分享失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast(context, "取消分享", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 分享到微信好友（scene 0）或朋友圈（scene 1）。微信未安装时只提示。
     * 发送走微信自己的分享页面（系统分享 Intent），内容是标题、描述和链接。
     */
    public static void share2weixin(int scene, IWXAPI api, Context context) {
        if (api == null || !isWeChatAppInstalled(context, api)) {
            ToastUtil.showToast(context, "您还未安装微信客户端", Toast.LENGTH_SHORT);
            return;
        }
        StringBuilder text = new StringBuilder();
        // Joins the parts with newlines, skipping empty parts and a content equal to the title.
        // Title "A", content "A" and url "u" give "A", a newline, then "u".
        if (!StringUtils.isEmpty(title)) {
            text.append(title);
        }
        if (!StringUtils.isEmpty(content) && !content.equals(title)) {
            text.append(text.length() > 0 ? "\n" : "").append(content);
        }
        if (!StringUtils.isEmpty(url)) {
            text.append(text.length() > 0 ? "\n" : "").append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Scene 1 opens the timeline screen, and every other value opens the friend screen.
        intent.setComponent(new ComponentName(WX_PACKAGE, scene == 1 ? WX_SHARE_TIMELINE_UI : WX_SHARE_FRIEND_UI));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.putExtra("Kdescription", text.toString());
        // A context that is not an Activity needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, "分享失败", Toast.LENGTH_SHORT);
        }
    }

    /** 先问微信 SDK，再查已安装的包。 */
    public static boolean isWeChatAppInstalled(Context context, IWXAPI api) {
        // A null api skips the SDK check, and the package lookup then decides alone.
        if (api != null && api.isWXAppInstalled()) {
            return true;
        }
        return isPackageInstalled(context, WX_PACKAGE);
    }

    /**
     * A missing package throws NameNotFoundException. Any other runtime failure from the package
     * manager also counts as not installed.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
