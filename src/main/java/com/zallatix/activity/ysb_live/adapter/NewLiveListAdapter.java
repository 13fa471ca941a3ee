/*
 * Binds a list of GetNewsInfo items to list rows, each showing a rounded image, a title and a
 * label icon. getView inflates a row only when no recycled view is passed in. It caches the row's
 * child views in a ViewHolder stored as the row's tag, then fills them from the item at that
 * position.
 */
package com.zallatix.activity.ysb_live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.ysb_live.view.RoundImageView;
import com.zallatix.bean.ResponseGetMainNewsBean;
import com.zallatix.common.GlobalVarible;

import java.util.List;

/**
 * 功能：直播列表适配器
 */
public class NewLiveListAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so later changes to the caller's list show after the adapter
	 * is refreshed. It must not be null, because getCount reads its size.
	 */
	private List<ResponseGetMainNewsBean.GetNewsInfo> showData;
	private Context context;

	public NewLiveListAdapter(Context context, List<ResponseGetMainNewsBean.GetNewsInfo> showData) {
		this.context = context;
		this.showData = showData;
	}

	@Override
	public int getCount() {
		return showData.size();
	}

	@Override
	public ResponseGetMainNewsBean.GetNewsInfo getItem(int position) {
		return showData.get(position);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.live_ysb_item_live_list, null);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.iv_img = (RoundImageView) convertView.findViewById(R.id.iv_img);
			holder.iv_live_lable = (ImageView) convertView.findViewById(R.id.iv_live_lable);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GlobalVarible.kjb.display(holder.iv_img, showData.get(position).titleimg);
		// A null or empty title sets an empty string, so a recycled row never keeps the previous
		// item's text.
		if (TextUtils.isEmpty(showData.get(position).title)) {
			holder.tv_title.setText("");
		} else {
			holder.tv_title.setText(showData.get(position).title);
		}
		// Every row gets the same label drawable, whatever the item.
		holder.iv_live_lable.setImageResource(R.drawable.live_ic_huifang);
		return convertView;
	}

	public class ViewHolder {
		TextView tv_title;
		RoundImageView iv_img;
		ImageView iv_live_lable;
	}
}
