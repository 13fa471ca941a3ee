/*
 * Binds one ability per row, showing its name, a badge for whether proof of qualification is
 * required, and an add marker whose visibility depends on hasAdded, requirecertification and
 * status together.
 */
package com.zallatix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.bean.response.QueryProfessionsBean;

import java.util.ArrayList;

public class NewAbilityItemAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<QueryProfessionsBean.AbilityItem> showData;

	public NewAbilityItemAdapter(Context c, ArrayList<QueryProfessionsBean.AbilityItem> s) {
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

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassHolder holder;
		if (convertView == null) {
			// Inflates from NRBApplication.getCurrentActivity() rather than the stored context, so
			// a current activity must exist at bind time; the stored context is still used for the
			// colours below.
			convertView = LayoutInflater.from(NRBApplication.getCurrentActivity()).inflate(R.layout.view_item_addability, null);
			holder = new ClassHolder();
			holder.tv_abilitytitle = (TextView) convertView.findViewById(R.id.tv_abilityt_itle);
			holder.iv_abilityt_icon = (TextView) convertView.findViewById(R.id.iv_abilityt_icon);
			holder.tv_add = (ImageView) convertView.findViewById(R.id.tv_add);
			convertView.setTag(holder);
		} else {
			holder = (ClassHolder) convertView.getTag();
		}
		QueryProfessionsBean.AbilityItem abilityItem = showData.get(position);
		holder.tv_abilitytitle.setText(abilityItem.name);
		//能力的所属状态
		if(abilityItem.hasAdded == 0){//未添加
			holder.tv_add.setVisibility(View.VISIBLE);
		}else{//已添加
			if(abilityItem.requirecertification ==0){
				holder.tv_add.setVisibility(View.INVISIBLE);
			}else{
				if(abilityItem.status == 0){
					holder.tv_add.setVisibility(View.INVISIBLE);
				}else if(abilityItem.status == 1){
					holder.tv_add.setVisibility(View.INVISIBLE);
				}else if(abilityItem.status == 2){
					holder.tv_add.setVisibility(View.INVISIBLE);
				}else{
					holder.tv_add.setVisibility(View.VISIBLE);
				}	
			}
		}


		// The badge has three cases: 0 uses the gray shape, 1 uses the blue shape with
		// layout_color text, and any other value, such as 2, uses the gray shape with the
		// optional-proof text.
		if(abilityItem.requirecertification == 0){//不需要资质证明
			holder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_gray_shape);
			holder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.ability_text_color));
			holder.iv_abilityt_icon.setText("不需要资质证明");
		}else if (abilityItem.requirecertification == 1) {//需要资质证明
			holder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_blue_shape);
			holder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.layout_color));
			holder.iv_abilityt_icon.setText("需要资质证明");
		}else{//提交证明可选
			holder.iv_abilityt_icon.setBackgroundResource(R.drawable.new_gray_shape);
			holder.iv_abilityt_icon.setTextColor(context.getResources().getColor(R.color.ability_text_color));
			holder.iv_abilityt_icon.setText("提交证明可选");
		}
        
		return convertView;
	}

	public class ClassHolder {
		TextView tv_abilitytitle;
		/**
		 * Although its name has an image prefix, this is a TextView that carries the text badge
		 * set in getView.
		 */
		TextView iv_abilityt_icon;
		ImageView tv_add;
	}

}
