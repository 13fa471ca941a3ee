/*
 * Decodes images from assets or file paths and rescales them to an exact width and height, without
 * keeping the aspect ratio. Each loader funnels its decoded bitmap into the Bitmap overload of
 * zoomImg, which does the matrix scaling. zoomFileImg then writes that scaled result to a JPEG
 * file. A missing or undecodable source gives null, or for zoomFileImg no file at all.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ZoomImg {

    public static int mScreenWidth = 1920;
    public static int mScreenHight = 1080;



    /**
     * 压缩 assets 中的图片
     *
     * @param context
     * @param filePath
     * @param width
     * @param height
     * @return
     */
    public static Bitmap zoomImg(Context context, String filePath, int width, int height) {
        try {
            // A missing asset throws an IOException here, which is caught below and turns into a
            // null return.
            InputStream is = context.getAssets().open(filePath);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                // The stream is closed in finally so that it is released even if decoding throws.
                // decodeStream returns null for data it can't decode.
                is.close();
            }
            if (bitmap != null) {
                return zoomImg(bitmap, width, height);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 压缩图片资源方法
     *
     * @param filePath
     * @param width
     * @param height
     * @return
     */
    public static Bitmap zoomImg(String filePath, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap != null) {
            return zoomImg(bitmap, width, height);
        }
        return null;
    }

    /**
     * 压缩图片基本方法
     *
     * @param bitmap
     * @param width
     * @param height
     * @return
     */
    public static Bitmap zoomImg(Bitmap bitmap, int width, int height) {
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // The float cast avoids integer division. For example, scaling 400x200 to 100x100 gives
        // factors 0.25 and 0.5, so the aspect ratio changes whenever the two factors differ.
        float scaleWidth = ((float) width / widthOrg);
        float scaleHeight = ((float) height / heightOrg);
        matrix.postScale(scaleWidth, scaleHeight);

        // filter=true smooths the scaled pixels. The source bitmap is not recycled here, so the
        // caller still owns it.
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, widthOrg, heightOrg, matrix, true);
        return resizeBitmap;
    }

    /**
     * 压缩图片并生成文件
     *
     * @param oldPath  源图片路径
     * @param newPath  存储路径
     * @param width    压缩图片宽
     * @param hight    压缩图片高
     */
    public static void zoomFileImg(String oldPath, String newPath, int width, int hight) {
        // A null result means the source file could not be decoded. In that case nothing is
        // written and any existing file at newPath is left alone.
        Bitmap bitmap = zoomImg(oldPath, width, hight);
        if (bitmap == null) {
            return;
        }
        File files = new File(newPath);
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            // append=false truncates any existing file at newPath. If the stream can't be opened,
            // the scaled bitmap is recycled before returning.
            fos = new FileOutputStream(files, false);
            bos = new BufferedOutputStream(fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bitmap.recycle();
            return;
        }
        //压缩bitmap到输出流中  (存储格式，压缩比例，输出流)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        //通过java虚拟机回收bitmap，已便后续生成新的bitmap
        bitmap.recycle();
        // Flushing pushes the buffered JPEG bytes into the file before the streams are closed.
        if (bos != null) {
            try {
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Decodes the full image at srcPath and scales it to Width by Height through zoomImg. It
     * returns null when the file can't be decoded.
     */
    public static Bitmap getBitmap(String srcPath, int Width, int Height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //设置options的一个属性，true为只解码bitmap边界，不解码像素数据
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap != null) {
            return zoomImg(bitmap, Width, Height);
        }
        return null;
    }

}
