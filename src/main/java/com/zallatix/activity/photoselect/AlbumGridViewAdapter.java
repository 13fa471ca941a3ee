/*
 * Binds the pictures of one album to square grid cells and marks which of them sit in the
 * selection list. Both lists are the caller's own, held by reference, so a change the listener
 * makes shows once the grid rebinds. Each bind draws the picture and sets the toggle and the tick
 * button from membership in selectedDataList. A tap on the toggle goes to the listener with the
 * toggle's new checked state and the tick button, and the listener decides what to keep.
 */
package com.zallatix.activity.photoselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.zallatix.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Pictures of one album. Each square cell is a picture under a see-through toggle; a tick button
 * in the corner shows whether the picture is in the selection. Taps go to the OnItemClickListener,
 * which decides whether the picture is taken.
 */
public class AlbumGridViewAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<ImageItem> dataList;
	/**
	 * Membership is tested with contains, and ImageItem keeps Object.equals, so a picture counts
	 * as selected only when this very object is in the list.
	 */
	private ArrayList<ImageItem> selectedDataList;
	private OnItemClickListener mOnItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(ToggleButton view, int position, boolean isChecked, Button chooseBt);
	}

	public AlbumGridViewAdapter(Context context, ArrayList<ImageItem> dataList, ArrayList<ImageItem> selectedDataList) {
		this.mContext = context;
		this.dataList = dataList;
		this.selectedDataList = selectedDataList;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_album_grid, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_album_image);
			holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.tb_album_select);
			holder.chooseBt = (Button) convertView.findViewById(R.id.bt_album_choose);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Setting the height to the column width on every bind makes the cell square, e.g. 240 px
		// columns give 240 × 240 cells.
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cellSize(parent)));

		ImageItem item = dataList.get(position);
		if (item.imagePath != null) {
			Glide.with(mContext).load(new File(item.imagePath)).centerCrop().into(holder.imageView);
		} else {
			holder.imageView.setImageBitmap(item.getBitmap());
		}
		boolean selected = selectedDataList != null && selectedDataList.contains(item);
		holder.toggleButton.setChecked(selected);
		holder.chooseBt.setVisibility(selected ? View.VISIBLE : View.GONE);
		final int index = position;
		// The listener is set again on each bind so a recycled cell reports its current position.
		// By the time onClick runs the toggle has already flipped, so isChecked() is the state the
		// tap asks for.
		holder.toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(holder.toggleButton, index,
							holder.toggleButton.isChecked(), holder.chooseBt);
				}
			}
		});
		return convertView;
	}

	private int cellSize(ViewGroup parent) {
		if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
			return ((GridView) parent).getColumnWidth();
		}
		// This fallback is used when the parent is not a grid or has not been measured yet: 100
		// dp, e.g. 200 px at density 2.0.
		return (int) (100 * mContext.getResources().getDisplayMetrics().density);
	}

	private class ViewHolder {
		ImageView imageView;
		ToggleButton toggleButton;
		Button chooseBt;
	}
}
