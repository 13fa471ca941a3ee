/*
 * Lists the albums held in the static PhotoAlbumAty.contentList, which is read afresh on every
 * call, so this adapter keeps no list of its own. Each cell shows the album's first picture as a
 * square cover, with the name and count beneath. A tap copies that album's pictures into
 * PhotoAlbumSelectAty.dataList before starting that screen.
 */
package com.zallatix.activity.photoselect;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Albums of PhotoAlbumAty.contentList: cover picture, name and count. Tapping one hands its
 * pictures to PhotoAlbumSelectAty.dataList and opens that screen with the album name as
 * "folderName".
 */
public class FolderAdapter extends BaseAdapter {
	private Context mContext;

	public FolderAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return PhotoAlbumAty.contentList == null ? 0 : PhotoAlbumAty.contentList.size();
	}

	@Override
	public Object getItem(int position) {
		return PhotoAlbumAty.contentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_folder, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_folder_cover);
			holder.fileName = (TextView) convertView.findViewById(R.id.tv_folder_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int size = cellSize(parent);
		// Only the cover gets the column width as its height; the cell itself wraps its content so
		// the name fits below the square.
		holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));

		final ImageBucket bucket = PhotoAlbumAty.contentList.get(position);
		// The label joins name and count, e.g. "Camera(12)" for 12 pictures.
		holder.fileName.setText(bucket.bucketName + "(" + bucket.count + ")");
		if (bucket.imageList.size() > 0 && bucket.imageList.get(0).imagePath != null) {
			Glide.with(mContext).load(new File(bucket.imageList.get(0).imagePath)).centerCrop().into(holder.imageView);
		} else {
			// A recycled cell would otherwise keep the cover of the album it showed before.
			holder.imageView.setImageDrawable(null);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new list is made so the select screen cannot change the album's own list. The
				// ImageItem objects inside are the same ones, so they keep matching the selection.
				PhotoAlbumSelectAty.dataList = new ArrayList<ImageItem>(bucket.imageList);
				Intent intent = new Intent(mContext, PhotoAlbumSelectAty.class);
				intent.putExtra("folderName", bucket.bucketName);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	private int cellSize(ViewGroup parent) {
		if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
			return ((GridView) parent).getColumnWidth();
		}
		return (int) (100 * mContext.getResources().getDisplayMetrics().density);
	}

	private class ViewHolder {
		ImageView imageView;
		TextView fileName;
	}
}
