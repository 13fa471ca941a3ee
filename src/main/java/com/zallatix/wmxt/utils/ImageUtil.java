/*
 * Bitmap helpers: sampled decoding from a file path, JPEG-to-Base64 and Base64-to-bitmap
 * conversion, QR code rendering with ZXing, flattening transparency onto white, and PNG output to
 * a file or a byte array. saveLogoBitmap builds its path by appending text to the static file
 * field, so that field acts as a filename prefix rather than a directory. Apart from that field
 * the methods keep no state.
 */
package com.zallatix.wmxt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片读取、编码、二维码生成与分享图标处理
 */
public class ImageUtil {

    /**
     * 分享图标的保存位置前缀：图标写到 file.getPath() + "logo.png"。
     */
    public static File file = new File(new File(Environment.getExternalStorageDirectory(), "wmxt"), "share_");

    /**
     * 按路径读取图片，长边超过1280像素时按采样率缩小；读取失败返回 null。
     */
    public static Bitmap getPathBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubling keeps inSampleSize a power of two. For a 4000x3000 image, 4000/1 and 4000/2
        // exceed 1280 but 4000/4 = 1000 does not, so sample is 4 and the result is about 1000x750.
        // If the bounds decode fails, the sizes are -1, sample stays 1 and the second decode
        // returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 图片按 JPEG(质量100) 编码后转 Base64 字符串（不换行）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent areas lose their transparency in the encoded
        // data.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // NO_WRAP omits line breaks, so the whole image is a single-line string.
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Base64 图片数据转图片，可带 "data:image/png;base64," 前缀；解码失败返回 null。
     */
    public static Bitmap base64ToBitMap(String base64Data) {
        if (base64Data == null) {
            return null;
        }
        String data = base64Data;
        int comma = data.indexOf(',');
        // Only a "data:" URI has everything up to its first comma removed; any other string is
        // decoded as given.
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        try {
            // Base64.decode throws IllegalArgumentException on bad input, which is caught below.
            // decodeByteArray returns null for bytes that are not an image.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成边长为 size 像素的二维码图片
     */
    public static Bitmap Create2DCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 narrows the blank border around the code to one module.
        hints.put(EncodeHintType.MARGIN, 1);
        // QRCodeWriter scales the modules to fill the requested size, and the matrix comes out at
        // least size by size.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The row-major index y * width + x matches the stride of width passed to
                // setPixels below.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 把透明背景换成白色（微信缩略图会把透明显示成黑色）
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The result is a new bitmap; the source bitmap is left unchanged.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White is painted first and the image drawn over it, so fully transparent pixels become
        // white and partly transparent ones are blended with white.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * 把分享图标写到 file.getPath() + "logo.png"
     */
    public static void saveLogoBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The file field's path is the external storage root, then a "wmxt" folder, then "share_".
        // Appending "logo.png" gives share_logo.png inside that folder.
        File logo = new File(file.getPath() + "logo.png");
        File dir = logo.getParentFile();
        // Creates the "wmxt" folder when it is missing, since FileOutputStream does not create
        // parent directories.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(logo);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 图片转 PNG 字节
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        // PNG keeps alpha, and its encoder ignores the quality value.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }
}
