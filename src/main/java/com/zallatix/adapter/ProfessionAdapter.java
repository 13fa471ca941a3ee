/*
 * Renders the profession list with a name, an icon and a selected or unselected style chosen by
 * each item's type field. The list and context come from the constructor and can be swapped later
 * through setmInfoList.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.NotScrollHolder;
import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.bean.response.QueryProfessionsBean;
import com.zallatix.common.GlobalVarible;

import java.util.ArrayList;
import java.util.List;

public class ProfessionAdapter extends BaseAdapter {
	public int type = 1;
	public int mRightWidth = 0;
	/**
	 * The initial empty list is always replaced by the constructor argument.
	 */
	public List<QueryProfessionsBean.ProfessionItem> mInfoList = new ArrayList<QueryProfessionsBean.ProfessionItem>();
	private Context mContext;

	public ProfessionAdapter(Context mContext,
			List<QueryProfessionsBean.ProfessionItem> mInfoList) {
		super();
		this.mInfoList = mInfoList;
		this.mContext = mContext;
	}

	public List<QueryProfessionsBean.ProfessionItem> getmInfoList() {
		return mInfoList;
	}

	/**
	 * Replaces both the list and the context without refreshing, so the caller must call
	 * notifyDataSetChanged afterwards.
	 */
	public void setmInfoList(Context mContext,
			List<QueryProfessionsBean.ProfessionItem> mInfoList) {
		this.mInfoList = mInfoList;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return mInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return mInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// ViewHolder避免重复的findViewById
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			// Inflates from the current activity, so one must exist when rows are bound.
			convertView = LayoutInflater
					.from(NRBApplication.getCurrentActivity())
					.inflate(R.layout.view_item_addability_profession, null);
			holder = new Holder();
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.layout);
			holder.iv_profession_icon = (ImageView) convertView
					.findViewById(R.id.iv_profession_icon);
			holder.tv_profession_title = (TextView) convertView
					.findViewById(R.id.tv_profession_title);
			holder.blue_view = (TextView) convertView
					.findViewById(R.id.blue_view);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		QueryProfessionsBean.ProfessionItem professionItem = mInfoList
				.get(position);
		holder.tv_profession_title.setText(professionItem.name);
		// Passes the icon view and the item's icon value to GlobalVarible.kjb.displayAd.
		GlobalVarible.kjb.displayAd(holder.iv_profession_icon, professionItem.icon);
		// Each branch sets the text colour, the background and blue_view visibility, so a recycled
		// row never keeps the previous item's style. type 0 is unselected with blue_view hidden,
		// and any other value is selected with blue_view shown.
		if (professionItem.type == 0) {
			holder.tv_profession_title.setTextColor(mContext
					.getResources().getColor(R.color.default_scence_name_tv_color));
			holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg_color));
			holder.blue_view.setVisibility(View.INVISIBLE);
		} else {
			holder.tv_profession_title.setTextColor(mContext
					.getResources().getColor(R.color.select_scence_name_tv_color));
			holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.layout_color));
			holder.blue_view.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Extends NotScrollHolder from the pull-to-refresh library, and its view fields are public.
	 */
	public class Holder extends NotScrollHolder {
		public ImageView iv_profession_icon;
		public TextView tv_profession_title;
		public TextView blue_view;
		public RelativeLayout layout;
	}
}
