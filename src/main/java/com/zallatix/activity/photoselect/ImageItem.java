package com.zallatix.activity.photoselect;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * One picture of a selection: a file on the phone (imagePath), a picture already on the server
 * (imageUrl), or a bitmap made in place (camera).
 */
public class ImageItem {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public String imageUrl;
	private Bitmap bitmap;
	public boolean isSelected = false;
	/** true once the selection holding this item was confirmed */
	public boolean isFinish = false;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * The bitmap set on the item, or else the file at imagePath decoded at most 1000 px a side
	 * (kept for the next call). Null for a server picture or an unreadable file.
	 */
	public Bitmap getBitmap() {
		if (bitmap == null && imagePath != null) {
			try {
				bitmap = Bimp.revitionImageSize(imagePath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
