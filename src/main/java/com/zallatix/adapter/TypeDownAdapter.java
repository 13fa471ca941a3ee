/*
 * Shows category names in rows of the scene list layout, with the row's image always hidden.
 * Unlike TypeAdapter, it adds no extra row and keeps the caller's list by reference, so changes to
 * that list show after notifyDataSetChanged.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseLifeParamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类适配器扩展
 *  @className TypeDownAdapter.java
 */
public class TypeDownAdapter extends BaseAdapter {

	private Context context;
	private List<ResponseLifeParamBean.TypeInfo> showData = new ArrayList<ResponseLifeParamBean.TypeInfo>();


	public TypeDownAdapter(Context context, List<ResponseLifeParamBean.TypeInfo> mShowData) {
		this.context = context;
		// Replaces the empty default list, so a null argument makes getCount throw.
		showData = mShowData;
	}

	@Override
	public int getCount() {
		return showData.size();
	}

	@Override
	public Object getItem(int position) {
		return showData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		ClassHolder holder = null;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.scence_list_item,
					null);
			holder = new ClassHolder();
			holder.iv = (ImageView) v.findViewById(R.id.iv_scense);
			holder.tv = (TextView) v.findViewById(R.id.tv_scensename);
			v.setTag(holder);
		} else {
			holder = (ClassHolder) v.getTag();
		}
		holder.tv.setText(showData.get(position).name);
		// Set on every bind, not only on inflation, so the icon stays hidden in whichever recycled
		// row is reused.
		holder.iv.setVisibility(View.GONE);
		return v;
	}

	public class ClassHolder {
		ImageView iv;
		TextView tv;
	}


}
