/*
 * Shows school names as a one-line text list and gives a fixed label to entries whose name is
 * empty.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseGetSchoolsBean;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.utils.StringUtils;

public class SchoolAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The initial empty list is replaced by the constructor argument, so a null argument makes
	 * getCount throw.
	 */
	private List<ResponseGetSchoolsBean.GetSchoolsInfo> showData = new ArrayList<ResponseGetSchoolsBean.GetSchoolsInfo>();

	public SchoolAdapter(Context c, List<ResponseGetSchoolsBean.GetSchoolsInfo> s) {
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
					R.layout.school_list_item, null);
			holder = new ClassHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.tv_scensename);
			convertView.setTag(holder);
		} else {
			holder = (ClassHolder) convertView.getTag();
		}
		// An entry with an empty name is shown with the fixed label instead of a blank row.
		if(StringUtils.isEmpty(showData.get(position).name)){
			holder.tv.setText("全部");
		}else{
			holder.tv.setText(showData.get(position).name);
		}

		return convertView;
	}

	public class ClassHolder {
		TextView tv;

	}

}
