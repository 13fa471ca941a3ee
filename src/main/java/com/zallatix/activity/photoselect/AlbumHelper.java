package com.zallatix.activity.photoselect;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the phone's pictures from the media store, grouped by album. The list is built once and
 * kept, so the same picture stays the same ImageItem object (and keeps its place in
 * Bimp.tempSelectBitmap) across visits; getImagesBucketList(true) reads it again.
 */
public class AlbumHelper {
	private static AlbumHelper instance;
	private ContentResolver cr;
	private final LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();
	private boolean hasBuildImagesBucketList = false;

	private AlbumHelper() {
	}

	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		if (cr == null) {
			cr = context.getContentResolver();
		}
	}

	/**
	 * Albums in the order the media store lists them, newest pictures first.
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !hasBuildImagesBucketList) {
			buildImagesBucketList();
		}
		return new ArrayList<ImageBucket>(bucketList.values());
	}

	private void buildImagesBucketList() {
		bucketList.clear();
		if (cr == null) {
			return;
		}
		String[] columns = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
		Cursor cur = null;
		try {
			cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
					MediaStore.Images.Media.DATE_MODIFIED + " DESC");
			if (cur == null) {
				return;
			}
			int idIndex = cur.getColumnIndex(MediaStore.Images.Media._ID);
			int dataIndex = cur.getColumnIndex(MediaStore.Images.Media.DATA);
			int bucketIdIndex = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
			int bucketNameIndex = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			while (cur.moveToNext()) {
				String path = cur.getString(dataIndex);
				// Entries whose file is gone are skipped.
				if (path == null || !new File(path).exists()) {
					continue;
				}
				String bucketId = cur.getString(bucketIdIndex);
				String bucketName = cur.getString(bucketNameIndex);
				if (bucketId == null) {
					bucketId = "";
				}
				ImageBucket bucket = bucketList.get(bucketId);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = bucketName == null ? "" : bucketName;
					bucketList.put(bucketId, bucket);
				}
				ImageItem imageItem = new ImageItem();
				imageItem.imageId = cur.getString(idIndex);
				imageItem.imagePath = path;
				imageItem.thumbnailPath = path;
				bucket.imageList.add(imageItem);
				bucket.count++;
			}
			hasBuildImagesBucketList = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
	}
}
