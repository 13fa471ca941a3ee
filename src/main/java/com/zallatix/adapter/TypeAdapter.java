/*
 * Lists category names for selection, with a synthetic first row whose empty name is shown as the
 * fixed label 全部. The constructor copies the caller's items into its own list behind that row, so
 * later changes to the caller's list are not seen. Row n therefore corresponds to caller item n-1.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseLifeParamBean;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.utils.StringUtils;

/**
 * 类别分类
 * @className TypeAdapter.java
 */
public class TypeAdapter extends BaseAdapter {

	private Context context;
	private List<ResponseLifeParamBean.TypeInfo> showData = new ArrayList<ResponseLifeParamBean.TypeInfo>();


	public TypeAdapter(Context context, List<ResponseLifeParamBean.TypeInfo> mShowData) {
		this.context = context;
		// The extra row is added only when there are items, so an empty input gives an empty
		// adapter. A null input throws here.
		if(mShowData.size()>0){
			ResponseLifeParamBean.TypeInfo tp = new ResponseLifeParamBean.TypeInfo();
			tp.name = "";
			showData.add(tp);
			showData.addAll(mShowData);
		}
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
			v = LayoutInflater.from(context).inflate(R.layout.type_list_item,
					null);
			holder = new ClassHolder();
			holder.tv = (TextView) v.findViewById(R.id.tv_scensename);
			v.setTag(holder);
		} else {
			holder = (ClassHolder) v.getTag();
		}
		
		// Any item whose name StringUtils treats as empty, not only the synthetic row, shows the
		// fixed label.
		if(!StringUtils.isEmpty(showData.get(position).name)){
			holder.tv.setText(showData.get(position).name);
		}else{
			holder.tv.setText("全部");
		}
		
		return v;
	}

	public class ClassHolder {
		TextView tv;
	}

}
