/*
 * File helpers: a streaming MD5 of a file, recursive deletion with an optional filter applied only
 * at the top directory, an app-specific folder that prefers external storage, and a background
 * image download saved as a JPEG in the public Pictures folder. getBitmap passes the decoded
 * bitmap to saveToGallery and reports the combined outcome through one onSuccess(boolean) call on
 * the worker thread. In the MD5 and download paths, exceptions are caught and printed and come
 * back as null or false.
 */
package com.zallatix.wmxt.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zallatix.wmxt.utils.iml.onUpSuccessClick;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * 文件工具：MD5、删除、目录、网络图片保存到相册
 */
public class FileUtil {

    /**
     * 文件内容的 MD5（32位小写十六进制）；文件不存在或读取失败返回 null。
     */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reading in 8 KB chunks hashes files of any size without loading the whole file into
            // memory.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns the signed byte into 0..255, so %02x prints exactly two
                // digits: -1 becomes "ff" and 10 becomes "0a". The 16-byte digest gives 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The close in finally releases the stream even when reading or hashing throws.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 删除文件；是目录时删除其中被 filter 选中的内容（filter 为 null 时全部删除，连同目录本身）。
     *
     * @return 是否全部删除成功
     */
    public static boolean delete(String path, FileFilter filter) {
        if (path == null) {
            return false;
        }
        // deleteFile treats a path that does not exist as success, so delete returns true for it.
        return deleteFile(new File(path), filter);
    }

    private static boolean deleteFile(File file, FileFilter filter) {
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        boolean ok = true;
        // The filter selects only the direct children of the top directory. Each selected child is
        // deleted with a null filter, so a selected subdirectory is emptied and removed entirely.
        File[] children = filter == null ? file.listFiles() : file.listFiles(filter);
        // listFiles returns null for a directory it cannot read; nothing inside is then deleted,
        // and the result depends only on deleting the directory itself.
        if (children != null) {
            for (File child : children) {
                // &= keeps the loop going after a failure, so one child that cannot be deleted
                // does not stop the rest, yet the result becomes false.
                ok &= deleteFile(child, null);
            }
        }
        // When a filter is given the top directory is kept, because entries the filter skipped may
        // still be inside it.
        if (filter == null) {
            ok &= file.delete();
        }
        return ok;
    }

    /**
     * 应用专属目录下名为 name 的子目录（不存在则创建），返回其路径。
     * 外部存储可用时在 getExternalFilesDir 下，否则在内部 files 目录下。
     */
    public static String getFileFolder(Context context, String name) {
        File dir = null;
        // getExternalFilesDir can return null; the null check below then falls back to the
        // internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(name);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        if (!dir.exists()) {
            // Creation is needed mainly for the internal fallback, because new File only builds a
            // path and creates nothing.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 在后台线程下载 url 指向的图片并保存到系统相册，完成后在该后台线程回调 listener。
     */
    public static void getBitmap(final Context context, final String url, final onUpSuccessClick listener) {
        // The application context lets the worker thread outlive the calling activity without
        // keeping a reference to it.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays false unless a bitmap was decoded and saveToGallery reported success. Any
                // exception, and any response that is not a decodable image, is reported as false.
                boolean succeed = false;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // The 10-second connect and read limits keep the thread from waiting forever
                    // on a stalled server.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    InputStream in = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bitmap != null) {
                        succeed = saveToGallery(appContext, bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        // disconnect sits in finally so the connection is released after both
                        // success and failure.
                        conn.disconnect();
                    }
                }
                if (listener != null) {
                    // This runs on the worker thread, so a listener that touches views has to post
                    // to the main thread itself.
                    listener.onSuccess(succeed);
                }
            }
        }).start();
    }

    private static boolean saveToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond-timestamp name keeps successive saves from overwriting one another, except
        // for two saves within the same millisecond.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; if compress returns false, the save is
            // reported as failed.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        // 登记到媒体库，相册里即可看到
        try {
            // A failure to insert into the media store is only printed; the JPEG already written
            // still counts as saved.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The scanner broadcast asks the system media scanner to index the new file so that
        // gallery apps can list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
