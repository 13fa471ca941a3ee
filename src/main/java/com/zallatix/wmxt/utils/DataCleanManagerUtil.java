/*
 * Measures and empties the app's internal and external cache directories, both taken from the
 * application context. getCacheSize sums each tree recursively with getFolderSize and formats the
 * total through getFormatSize. cleanCache walks the same trees with deleteChildren. The external
 * directory is counted and cleared only while external storage is mounted.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.os.Environment;

import com.zallatix.wmxt.base.BaseApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存大小统计与清理：内部缓存目录 getCacheDir() 与外部缓存目录 getExternalCacheDir()
 * （图片缓存也在其中）。
 */
public class DataCleanManagerUtil {

    /**
     * 缓存总大小，格式化为 "0KB"、"12.5KB"、"3.21MB"、"1.05GB" 这样的文字。
     */
    public static String getCacheSize() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            // Without an application context, the size reads as "0KB".
            return getFormatSize(0);
        }
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 删除缓存目录下的全部文件与子目录，缓存目录本身保留。
     */
    public static void cleanCache() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return;
        }
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be read, and that directory then counts
        // as zero bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete removes a directory only when it
                // is empty; a file that fails to delete is skipped silently.
                deleteChildren(child);
            }
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes shows as "0KB".
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Example: 12800 bytes is 12.5 KB and prints as "12.50KB".
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // Each unit divides the last by 1024, so 1,572,864 bytes reads "1.50MB".
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
