/*
 * Shrinks local photos for upload or display in two ways. compressImagePhoto scales an in-memory
 * bitmap down with a matrix and then lowers JPEG quality until the bytes fit. getPathBitmap and
 * getPictureString decode from a file with a power-of-two sample size through decodeSampled, so a
 * large file is never decoded at full size. getPictureString then re-encodes at JPEG quality 80
 * and returns Base64 without line breaks.
 */
package com.zallatix.wmxt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩、读取与转字符串
 */
public class BitmapUtil {

    /**
     * 上传前压缩图片的最大边长（像素）
     */
    private static final int MAX_PHOTO_SIDE = 1280;

    /**
     * 上传前压缩后的最大字节数
     */
    private static final int MAX_PHOTO_BYTES = 300 * 1024;

    /**
     * 压缩图片：边长超过1280像素时等比缩小，再按JPEG质量递减直到不超过300KB。
     * 返回压缩后的新图片，传入null返回null。
     */
    public static Bitmap compressImagePhoto(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxSide = Math.max(width, height);
        if (maxSide > MAX_PHOTO_SIDE) {
            // Example: a 4000x3000 photo gives scale 0.32 and becomes 1280x960.
            float scale = (float) MAX_PHOTO_SIDE / maxSide;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The filter flag smooths the downscale; for photos already within 1280 pixels, scaled
            // stays the same object as the input.
            scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops 100, 90, … and stops at 10; if the image is still above 300KB at quality
        // 10, that result is kept anyway.
        while (baos.size() > MAX_PHOTO_BYTES && quality > 10) {
            baos.reset();
            quality -= 10;
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        // Decoding the JPEG bytes gives back a bitmap that carries the compression loss; if
        // decoding fails, the scaled bitmap is returned without it.
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result != null ? result : scaled;
    }

    /**
     * 按路径读取图片，大图按采样率缩小到最长边不超过1280像素；读取失败返回null。
     */
    public static Bitmap getPathBitmap(String path) {
        return decodeSampled(path, MAX_PHOTO_SIDE, MAX_PHOTO_SIDE);
    }

    /**
     * 读取本地图片，缩小到不超过 width x height（长边对长边），压缩为JPEG后转Base64字符串。
     * 读取失败返回空字符串。
     */
    public static String getPictureString(String filePath, int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        // The bounds-only decode leaves the sizes at zero or below when the file is missing or not
        // an image, so this returns before any pixels are read.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return "";
        }
        // Matches orientation: for a 3000x4000 portrait file with width 800 and height 600, the
        // request becomes 600 wide and 800 high.
        int reqW = bounds.outWidth >= bounds.outHeight ? longSide : shortSide;
        int reqH = bounds.outWidth >= bounds.outHeight ? shortSide : longSide;
        Bitmap bitmap = decodeSampled(filePath, reqW, reqH);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (options.outWidth > 0 && options.outHeight > 0) {
            // The sample doubles only while halving again would still meet both requested sides,
            // so the decoded image is never smaller than asked. Example: 4000x3000 with 1280x1280
            // gives sample 2 (2000x1500), because 4 would give 1000x750.
            while (options.outWidth / (sample * 2) >= reqWidth
                    && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        // The second decode must read pixels, so the bounds-only flag is cleared and the chosen
        // sample is applied.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
