/*
 * Feeds a search-screen ListView with ranked news entries, each row showing a 1-based rank badge
 * and the entry's title. Callers pass a list to setData and then refresh the list view themselves.
 * getView reuses recycled rows through a Holder stored as the row's tag, and restyles the badge on
 * every bind.
 */
package com.zallatix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.NotScrollHolder;
import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.activity.SearchNewsAty;
import com.zallatix.bean.ResponseGetSearchTopsBean;

import java.util.ArrayList;

/**
 * @className TopsAdapter.java
 */
public class TopsAdapter extends BaseAdapter{
	
	private SearchNewsAty mContext;
	private ArrayList<ResponseGetSearchTopsBean.GetNewsInfo> list = new ArrayList<ResponseGetSearchTopsBean.GetNewsInfo>();
	public TopsAdapter(SearchNewsAty mContext) {
		this.mContext = mContext;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to it show through. Null becomes an
	 * empty list, so getCount and getItem never dereference null. This does not call
	 * notifyDataSetChanged.
	 */
	public void setData(ArrayList<ResponseGetSearchTopsBean.GetNewsInfo> list) {
		this.list = list == null ? new ArrayList<ResponseGetSearchTopsBean.GetNewsInfo>() : list;
	}

	public ArrayList<ResponseGetSearchTopsBean.GetNewsInfo> getData() {
		return list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup container) {
		Holder holder = null;
		if(v==null){
			// Inflates with the current activity from NRBApplication rather than mContext, and
			// with a null parent, so the item layout's root layout params are not applied.
			v = LayoutInflater.from(NRBApplication.getCurrentActivity()).inflate(R.layout.tops_list_item, null);
			holder = new Holder();
			holder.contentView = (TextView) v.findViewById(R.id.tv_content_item);
			holder.numView = (TextView) v.findViewById(R.id.tv_num);
			
			v.setTag(holder);
		}else{
			holder = (Holder) v.getTag();
		}
		
		holder.numView.setText(""+(position+1));
		// Every branch sets a background because a recycled row keeps its previous one. Positions
		// 0 to 2 each get their own shape, and from position 3 (rank 4) on all share one.
		if(position == 0){
			holder.numView.setBackgroundResource(R.drawable.top_one_shape);
		}else if(position == 1){
			holder.numView.setBackgroundResource(R.drawable.top_two_shape);
		}else if(position == 2){
			holder.numView.setBackgroundResource(R.drawable.top_three_shape);
		}else{
			holder.numView.setBackgroundResource(R.drawable.top_four_shape);
		}
		holder.contentView.setText(list.get(position).title);
		return v;
	}

	public class Holder extends NotScrollHolder {
		public TextView contentView;
		public TextView numView;
	}

}
