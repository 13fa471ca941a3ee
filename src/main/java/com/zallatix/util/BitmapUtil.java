/*
 * Shrinks photos and takes video frames for display and upload. getPathBitmap decodes in two
 * passes. A bounds-only pass reads the size and sets a power-of-two sample size. A real decode
 * then runs, and a final rescale brings the long side down to exactly MAX_SIDE. getVideoThumb
 * takes one frame with a MediaMetadataRetriever and releases it on every path.
 */
package com.zallatix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

/**
 * 拍照和选视频后的位图处理。
 */
public class BitmapUtil {

    /** 解码后长边不超过这个像素数，800x600 的 ARGB_8888 位图约 1.9M，低于上传的 2M 上限。 */
    private static final int MAX_SIDE = 800;

    /**
     * 按路径解码一张照片，先按 2 的幂取样，再把长边缩到 MAX_SIDE 以内。文件不存在或无法解码时返回 null。
     */
    public static Bitmap getPathBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: no pixels are allocated and only outWidth and outHeight are filled.
        // They stay non-positive when the file is missing or is not an image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while the halved long side would still reach MAX_SIDE, so sampling
        // never goes below it. For 4000x3000, 2000 and 1000 are both at least 800 and 500 is not,
        // so the sample is 4 and the result about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        // A fresh Options object so inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Sampling alone overshoots, so this rescales: 1000x750 gets scale 0.8 and becomes
        // 800x600. Math.max(1, ...) keeps a very thin image at least one pixel wide.
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the source object itself, which must not be recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * 取视频的一帧作缩略图，取不到时返回 null。
     */
    public static Bitmap getVideoThumb(String path) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
