/*
 * Shares one web link to QQ or WeChat using a title, summary, link and optional image URL kept in
 * static fields. setData must run first because both share methods read those fields when the
 * share runs, and a later setData replaces them for every caller. Each share method first checks
 * that its target app is installed and shows a toast instead if it is not. Without an image URL,
 * both use the bundled share logo recolored by ImageUtil.changeColor.
 */
package com.zallatix.wmxt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.zallatix.wmxt.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class ShareUtil {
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
     * When flag is true, cflag is set to 1 in the bundle; mContext must be an Activity because it
     * is cast for shareToQQ.
     */
    public static void qq(boolean flag, Tencent mTencent, Context mContext) {
        if (!isqqclientavailable(mContext)) {
            ToastUtil.showSimpleToast(mContext, "", "该应用未安装");
            return;
        }
        Bundle qqshare = new Bundle();
        qqshare.putInt("req_type", 1);
        qqshare.putString("title", title);
        qqshare.putString("summary", content);
        if (!StringUtils.isEmpty(imgUrl)) {
            qqshare.putString("imageUrl", imgUrl);
        } else {
            // Writes the logo to a file, then sends a local path formed from ImageUtil.file's path
            // plus logo.png.
            ImageUtil.saveLogoBitmap(ImageUtil.changeColor(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_logo)));
            qqshare.putString("imageLocalUrl", ImageUtil.file.getPath() + "logo.png");
        }
        qqshare.putString("targetUrl", url);
        if (flag) {
            qqshare.putInt("cflag", 1);
        }
        mTencent.shareToQQ((Activity) mContext, qqshare, new BaseUiListener());
    }

    /**
     * flag is used directly as the request scene. The work runs on a new thread because the
     * thumbnail may be downloaded, and Android does not allow network access on the main thread.
     */
    public static void share2weixin(final int flag, final IWXAPI api, final Context mContext) {
        if (!isWeChatAppInstalled(mContext, api)) {
            ToastUtil.showSimpleToast(mContext, "", "该应用未安装");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                if (!StringUtils.isEmpty(imgUrl)) {
                    try {
                        // This local url shadows the static field; webpageUrl above has already
                        // taken the static value.
                        URL url = new URL(imgUrl);
                        InputStream in = url.openStream();
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        // decodeStream returns null for undecodable data, and throwing sends that
                        // case to the same logo fallback as a failed download.
                        if (bitmap == null) {
                            throw new IOException("Image could not be decoded");
                        }
                        // The image is scaled to 120x120 for the thumbnail, and the full-size
                        // bitmap is recycled once the thumbnail exists.
                        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                        bitmap.recycle();
                        msg.thumbData = ImageUtil.bmpToByteArray(thumb);
                    } catch (IOException e) {
                        e.printStackTrace();
                        msg.setThumbImage(ImageUtil.changeColor(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_logo)));
                    }
                } else {
                    msg.setThumbImage(ImageUtil.changeColor(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_logo)));
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction id that tells
                // requests apart.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = flag;
                api.sendReq(req);
            }
        }).start();
    }

    /**
     * 判断qq是否可用
     */
    public static boolean isqqclientavailable(Context context) {
        // Scans every installed package for an exact match on the QQ package name.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isWeChatAppInstalled(Context context, IWXAPI api) {
        // Returns early when the SDK reports WeChat installed; otherwise scans installed packages
        // and matches the name case-insensitively.
        if (api.isWXAppInstalled()) return true;
        final PackageManager packageManager = context.getPackageManager(); // 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
