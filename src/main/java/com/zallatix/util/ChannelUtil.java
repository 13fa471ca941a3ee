/*
 * Reads a channel tag from the installed APK. It scans the zip entries for a name under META-INF
 * that starts with the given key and returns the text after the key. A miss, an entry equal to the
 * bare key, or a read failure all give the empty string, and no exception reaches the caller.
 */
package com.zallatix.util;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道号读取：打包时在 APK 的 META-INF 下放一个名为 "{channelKey}_{渠道}" 的空文件，
 * 例如 META-INF/cztchannel_13800000000，读出的渠道就是 "13800000000"。
 */
public class ChannelUtil {

    /**
     * 在安装包里查找 META-INF/{channelKey} 开头的条目，返回 key 之后的部分（去掉一个前导的 "_" 或 "-"）。
     * 找不到或读取失败时返回空串。
     */
    public static String getChannelFromApk(Context context, String channelKey) {
        String apkPath = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return "";
        }
        // This is a prefix match: the first entry in zip order that starts with it wins, even when
        // more than one would match.
        String prefix = "META-INF/" + channelKey;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    String channel = name.substring(prefix.length());
                    // Only one separator is dropped, so META-INF/key__abc gives "_abc".
                    if (channel.startsWith("_") || channel.startsWith("-")) {
                        channel = channel.substring(1);
                    }
                    return channel;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the APK file handle is freed both after an early return on a
            // match and after a read error.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return "";
    }
}
