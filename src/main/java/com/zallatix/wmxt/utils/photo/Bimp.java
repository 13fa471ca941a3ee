/*
 * Holds image-selection state in static fields shared across the app, and decodes image files at
 * reduced size. Items added to tempSelectBitmap elsewhere are marked saved by finishSaveImage or
 * dropped by cleanNoSaveImage. revitionImageSize reads a file twice, first for its dimensions
 * only, then for pixels downsampled by a power of two.
 */
package com.zallatix.wmxt.utils.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zallatix.activity.photoselect.ImageItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Bimp {
    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>();   //选择的图片的临时列表
    public static int max = 3;
    public static Bitmap bitmap = null;


    public static final int FLAG_FORHELP = 0;
    public static final int FLAG_IDCERTIFY = 1;
    public static final int FLAG_ABILITYCERTIFY = 2;
    public static final int FLAG_USER_PHOTO = 3;


    public static final int FLAG_FORLIFE = 4;
    public static final int FLAG_VISUAL = 5;
    public static final int FLAG_RECTIFI = 6;
    public static final int FLAG_DISCOVERY = 7;
    public static final int FLAG_SUPERVISE = 8;
    /**
     * Holds one of the FLAG_ constants above and starts at FLAG_FORHELP.
     */
    public static int currentFlag = FLAG_FORHELP;

    //选择图片没确定，未保存
    public static void cleanNoSaveImage() {
        tempSelectBitmap.clear();
    }

    //标记选择的图片已经保存
    public static void finishSaveImage() {
        for (int i = 0; i < tempSelectBitmap.size(); i++) {
            // Sets isFinish on every item now in the list, and does nothing on an empty list.
            tempSelectBitmap.get(i).isFinish = true;
        }
    }


    /**
     * 解析图片转为bitmap，宽高按2的幂缩小到不超过1000
     */
    public static Bitmap revitionImageSize(String picPath) throws IOException {
        BufferedInputStream in = null;
        in = new BufferedInputStream(new FileInputStream(new File(picPath)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without pixels, but it uses up the
        // stream, so the stream is closed and reopened below.
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int i = 0;
        while (true) {
            // Finds the smallest i for which both sides shifted right by i are at most 1000. For
            // example, 4000x3000 fails at i=0 and i=1 and passes at i=2 (1000x750), giving a
            // sample size of 4.
            if ((options.outWidth >> i <= 1000) && (options.outHeight >> i <= 1000)) {
                in = new BufferedInputStream(new FileInputStream(new File(picPath)));
                options.inSampleSize = (int) Math.pow(2.0D, i);
                options.inJustDecodeBounds = false;
                try {
                    return BitmapFactory.decodeStream(in, null, options);
                } finally {
                    in.close();
                }
            }
            i += 1;
        }
    }


}
