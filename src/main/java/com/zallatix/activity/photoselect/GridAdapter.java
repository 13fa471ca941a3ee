package com.zallatix.activity.photoselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;

import java.util.ArrayList;

import org.sytalor.utils.StringUtils;

/**
 * Grid of the pictures picked on a form (the list given to setDate), followed by one "add" cell
 * showing Bimp.bitmap as long as fewer than Bimp.max are picked. Cells are square.
 */
public class GridAdapter extends BaseAdapter {
	private Context context;
	/** the list shown; it is the caller's own list, not a copy */
	public ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

	public GridAdapter(Context context) {
		this.context = context;
	}

	public void setDate(ArrayList<ImageItem> data) {
		this.tempSelectBitmap = data == null ? new ArrayList<ImageItem>() : data;
	}

	public void clearData() {
		tempSelectBitmap.clear();
	}

	@Override
	public int getCount() {
		// With max 3: 0 to 2 pictures give 1 to 3 cells (the last one "add"), 3 pictures give 3.
		if (tempSelectBitmap.size() >= Bimp.max) {
			return tempSelectBitmap.size();
		}
		return tempSelectBitmap.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < tempSelectBitmap.size() ? tempSelectBitmap.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_image, null);
			image = (ImageView) convertView.findViewById(R.id.iv_grid_image);
		} else {
			image = (ImageView) convertView;
		}
		int size = cellSize(parent);
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));

		if (position == tempSelectBitmap.size()) {
			image.setImageBitmap(Bimp.bitmap);
		} else {
			ImageItem item = tempSelectBitmap.get(position);
			if (!StringUtils.isEmpty(item.getImageUrl())) {
				GlobalVarible.kjb.display(image, item.getImageUrl());
			} else {
				image.setImageBitmap(item.getBitmap());
			}
		}
		return convertView;
	}

	private int cellSize(ViewGroup parent) {
		if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
			return ((GridView) parent).getColumnWidth();
		}
		return (int) (80 * context.getResources().getDisplayMetrics().density);
	}
}
