/*
 * get hands out one ACache per cache folder path, kept in a static map under a lock. Strings go in
 * as UTF-8 bytes and bitmaps as PNG, and both paths end in write; reads go through read, which
 * loads the whole file into memory. write and read lock on the instance, so on one instance they
 * do not interleave.
 */
package com.zallatix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 小型磁盘缓存：字符串和位图按 key 存成应用缓存目录下 ACache 文件夹里的单个文件，进程重启后仍在。
 * 文件名是 key 的 hashCode，同一个 key 再次 put 会覆盖旧值。
 */
public class ACache {

    private static final String CACHE_DIR = "ACache";
    /**
     * Keyed by the folder's absolute path and guarded by synchronizing on the map itself.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            // A failed mkdirs is not reported; write tries again before each save.
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), CACHE_DIR);
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /** 保存字符串；null 值等同于 remove。 */
    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            // UnsupportedEncodingException is an IOException too; failures are printed and never
            // thrown, so a put gives the caller no sign that it failed.
            write(key, value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 以 PNG 保存位图；null 值等同于 remove。 */
    public void put(String key, Bitmap value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect on the bytes, and transparency survives a
        // round trip.
        value.compress(Bitmap.CompressFormat.PNG, 100, baos);
        write(key, baos.toByteArray());
    }

    /** 读取字符串，没有时返回 null。 */
    public String getAsString(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** 读取位图，没有或无法解码时返回 null。 */
    public Bitmap getAsBitmap(String key) {
        byte[] data = read(key);
        // An empty file counts as absent here, while getAsString turns it into "".
        if (data == null || data.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public boolean remove(String key) {
        File file = newFile(key);
        // Returns false both when nothing was stored and when the delete fails.
        return file.exists() && file.delete();
    }

    private File newFile(String key) {
        // Distinct keys with equal hash codes share one file: "Aa" and "BB" both hash to 2112, so
        // putting one replaces the other.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, byte[] data) {
        // The folder is checked again in case it was deleted after construction.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(newFile(key));
            out.write(data);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private synchronized byte[] read(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until read returns -1, collecting the whole file in memory.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
