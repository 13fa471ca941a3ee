/*
 * Backs a two-level expandable list. Each group is a ResponseScenseListBean.ScenseInfo from
 * businessList, showing a businessname and an expand indicator, and its children are the
 * ScenseInfo entries that scenseMap stores under that group's businessid. Every child lookup goes
 * from businessList.get(group).businessid into scenseMap and then indexes the child list, so the
 * two collections must stay consistent: each group's businessid needs an entry in the map. Both
 * collections are held by reference and can be swapped through the setters. Rows are inflated from
 * NRBApplication.getCurrentActivity() and recycled through Holder and Holder1 tags.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.NotScrollHolder;
import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.bean.ResponseScenseListBean;
import com.zallatix.common.GlobalVarible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TempScenseAdapter extends BaseExpandableListAdapter{

	/**
	 * Sets the group order; a group's position here is also its id and the source of the key for
	 * its children.
	 */
	private List<ResponseScenseListBean.ScenseInfo> businessList = new ArrayList<ResponseScenseListBean.ScenseInfo>();
	/**
	 * Maps a businessid to that business's scene list. A group whose businessid has no entry makes
	 * getChildrenCount, getChild and getChildView fail on the null list.
	 */
	private Map<String, List<ResponseScenseListBean.ScenseInfo>> scenseMap = new HashMap<String, List<ResponseScenseListBean.ScenseInfo>>();
	private Context mContext;

	public List<ResponseScenseListBean.ScenseInfo> getBusinessList() {
		return businessList;
	}

	/**
	 * Replaces the reference only; the list view keeps showing the old rows until it next queries
	 * the adapter, for example after notifyDataSetChanged.
	 */
	public void setBusinessList(List<ResponseScenseListBean.ScenseInfo> businessList) {
		this.businessList = businessList;
	}


	public Map<String, List<ResponseScenseListBean.ScenseInfo>> getScenseMap() {
		return scenseMap;
	}

	public void setScenseMap(Map<String, List<ResponseScenseListBean.ScenseInfo>> scenseMap) {
		this.scenseMap = scenseMap;
	}

	/**
	 * The collections passed in become the adapter's backing data directly. mContext is stored,
	 * but row inflation uses the current activity instead.
	 */
	public TempScenseAdapter(Context mContext, List<ResponseScenseListBean.ScenseInfo> businessList, Map<String, List<ResponseScenseListBean.ScenseInfo>> scenseMap) {
		super();
		this.businessList = businessList;
		this.scenseMap = scenseMap;
		this.mContext=mContext;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return scenseMap.get(businessList.get(groupPosition).businessid).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(NRBApplication.getCurrentActivity()).inflate(
					R.layout.view_temp_item_scenselist, null);
			holder = new Holder();
			holder.iv_scense=(ImageView)convertView.findViewById(R.id.iv_scense);
			holder.tv_scensename = (TextView) convertView
					.findViewById(R.id.tv_scensename);
			holder.scense_item_title_iv=(ImageView)convertView.findViewById(R.id.scense_item_title_iv);
			holder.middle_line=(ImageView)convertView.findViewById(R.id.middle_line);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		// Repeats the two-step lookup done in getChild, so a child index past the end of its
		// business's list throws IndexOutOfBoundsException.
		ResponseScenseListBean.ScenseInfo scenseInfo = scenseMap.get(businessList.get(groupPosition).businessid).get(childPosition);
		GlobalVarible.kjb.display(holder.iv_scense,scenseInfo.sceneicon);
		holder.tv_scensename.setText(scenseInfo.scenename);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child count is the size of the mapped list; for example, a business with three
		// scenes yields children 0 to 2.
		return scenseMap.get(businessList.get(groupPosition).businessid).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return businessList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return businessList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		Holder1 holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(NRBApplication.getCurrentActivity()).inflate(
					R.layout.view_temp_item_businesslist, null);
			holder = new Holder1();
			holder.tv_scensename = (TextView) convertView.findViewById(R.id.tv_businessname);
			holder.businessname_iv=(ImageView)convertView.findViewById(R.id.businessname_iv);

			convertView.setTag(holder);
		} else {
			holder = (Holder1) convertView.getTag();
		}
		ResponseScenseListBean.ScenseInfo scenseInfo = businessList.get(groupPosition);
		holder.tv_scensename.setText(scenseInfo.businessname);
		// The indicator is chosen from isExpanded on every bind, so recycled group rows switch
		// correctly between unfold_indicator and indicator.
		if(isExpanded){
			holder.businessname_iv.setBackgroundResource(R.drawable.unfold_indicator);
		}else{
			holder.businessname_iv.setBackgroundResource(R.drawable.indicator);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, which shift when the data changes, so they are declared
		// unstable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child is selectable, which lets the expandable list report clicks on child rows.
		return true;
	}

	/**
	 * Child row views. scense_item_title_iv and middle_line are looked up but not set in
	 * getChildView.
	 */
	public class Holder extends NotScrollHolder {
		public TextView tv_scensename;
		public ImageView iv_scense;
		public ImageView scense_item_title_iv;
		public ImageView middle_line;
	}

	public class Holder1 extends NotScrollHolder{
		public TextView tv_scensename;
		public ImageView businessname_iv;
	}

}
