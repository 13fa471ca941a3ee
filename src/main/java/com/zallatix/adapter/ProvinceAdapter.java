/*
 * Shows area names as a one-line text list, with the data replaced through setData.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseAreaBean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
	private Context mContext;
	private List<ResponseAreaBean.AreaInfo> list = new ArrayList<ResponseAreaBean.AreaInfo>();
	
	public ProvinceAdapter(Context mContext) {
		super();
		this.mContext = mContext;
	}
	/**
	 * A null list is replaced by an empty one, so getCount returns 0 instead of throwing; the
	 * caller must still call notifyDataSetChanged.
	 */
	public void setData(List<ResponseAreaBean.AreaInfo> list) {
		this.list = list == null ? new ArrayList<ResponseAreaBean.AreaInfo>() : list;
	}
	public List<ResponseAreaBean.AreaInfo> getData() {
		return this.list;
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
	public View getView(int position, View view, ViewGroup parent) {
		ResponseAreaBean.AreaInfo info = list.get(position);
		TextView tv_content_item;
		// The tag stores the TextView itself rather than a holder object, because each row has
		// only one field to bind.
		if(view != null){
			tv_content_item = (TextView) view.getTag();
		}else{
			view = View.inflate(mContext, R.layout.content_list_item, null);
			tv_content_item = (TextView) view.findViewById(R.id.tv_content_item);
			view.setTag(tv_content_item);
		}
		tv_content_item.setText(info.areaname);
		return view;
	}

}
