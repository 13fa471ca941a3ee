package com.zallatix.activity.photoselect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shared state of the photo picker. The requesting screen sets currentFlag and max and seeds
 * tempSelectBitmap; PhotoAlbumSelectAty edits tempSelectBitmap and hands it back according to
 * currentFlag (0 ForHelpAty, 1 and 3 broadcast, 2 UploadIdentificationAty, 4 ForLifeAty).
 */
public class Bimp {
	/** 选择的图片的临时列表 */
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
	/** 最多可选张数 */
	public static int max = 3;
	/** the "add picture" image of the photo grids */
	public static Bitmap bitmap = null;
	public static int currentFlag = 0;

	/**
	 * 标记选择的图片已经保存
	 */
	public static void finishSaveImage() {
		for (int i = 0; i < tempSelectBitmap.size(); i++) {
			tempSelectBitmap.get(i).isFinish = true;
		}
	}

	/**
	 * Decodes the file, halving both sides until neither exceeds 1000 px: a 4000 × 3000 photo is
	 * read at a sample size of 4, giving 1000 × 750.
	 */
	public static Bitmap revitionImageSize(String path) throws IOException {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int i = 0;
		while ((options.outWidth >> i) > 1000 || (options.outHeight >> i) > 1000) {
			i++;
		}
		in = new BufferedInputStream(new FileInputStream(new File(path)));
		options.inSampleSize = (int) Math.pow(2.0D, i);
		options.inJustDecodeBounds = false;
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
