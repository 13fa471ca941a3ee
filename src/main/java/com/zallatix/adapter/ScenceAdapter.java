/*
 * Binds scenes into grid cells with a name, an icon passed to GlobalVarible.kjb.display, and an
 * edit marker shown only for scenes that can be added. ScenceListAdapter builds one of these for
 * each business row.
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
import com.zallatix.bean.ResponseScenseListBean;
import com.zallatix.common.GlobalVarible;

import java.util.List;

public class ScenceAdapter extends BaseAdapter {

	private Context context;
	/**
	 * A null list makes getCount throw, which happens when ScenceListAdapter finds no map entry
	 * for a business id.
	 */
	private List<ResponseScenseListBean.ScenseInfo> showData;

	public ScenceAdapter(Context c, List<ResponseScenseListBean.ScenseInfo> s) {
		this.context = c;
		this.showData = s;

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
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.scence_grid_item, null);
			holder = new ClassHolder();
			holder.iv = (ImageView) convertView
					.findViewById(R.id.scence_icon_iv);
			holder.tv = (TextView) convertView
					.findViewById(R.id.scence_name_tv);
			holder.im_edit = (ImageView) convertView
					.findViewById(R.id.im_edit);
			convertView.setTag(holder);
		} else {
			holder = (ClassHolder) convertView.getTag();
		}
		ResponseScenseListBean.ScenseInfo scense = showData.get(position);
		holder.tv.setText(scense.scenename);
		GlobalVarible.kjb.display(holder.iv, scense.sceneicon);
		//是否是可添加的场景
		if(scense.addType == 0){
			holder.im_edit.setVisibility(View.VISIBLE);
		}else{
			holder.im_edit.setVisibility(View.GONE);
		}
		return convertView;
	}

	public class ClassHolder {
		ImageView iv;
		TextView tv;
		ImageView im_edit;

	}

}
