/*
 * Feeds an ExpandableListView of scenes grouped by business. businessList holds one ScenseInfo per
 * group, and scenseMap maps each group's businessid to the scenes listed under it. getGroupView
 * draws the business name and hides the group divider only for the first group. getChildView loads
 * the scene icon through GlobalVarible.kjb, shows the scene name, marks scenes already added, and
 * hides the line under each group's last scene. Both collections are shared by reference through
 * their setters and getters.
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
import com.zallatix.bean.ResponseScenseListBean.ScenseInfo;
import com.zallatix.common.GlobalVarible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddScenseAdapter extends BaseExpandableListAdapter {


    /**
     * Stored by the constructor, though the rows here inflate through NRBApplication's current
     * Activity instead.
     */
    private Context mContext;

    private List<ScenseInfo> businessList = new ArrayList<ScenseInfo>();

    public List<ScenseInfo> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<ScenseInfo> businessList) {
        this.businessList = businessList;
    }

    /**
     * Keyed by businessid. Every businessid in businessList needs an entry here, otherwise
     * getChild, getChildrenCount and getChildView throw a NullPointerException.
     */
    private Map<String, List<ScenseInfo>> scenseMap = new HashMap<String, List<ScenseInfo>>();

    public Map<String, List<ScenseInfo>> getScenseMap() {
        return scenseMap;
    }

    public void setScenseMap(Map<String, List<ScenseInfo>> scenseMap) {
        this.scenseMap = scenseMap;
    }

    public AddScenseAdapter(Context context, List<ScenseInfo> businessList,
                            Map<String, List<ScenseInfo>> scenseMap) {
        this.businessList = businessList;
        this.scenseMap = scenseMap;
        this.mContext = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the group's businessid first, then picks the child from the list stored under
        // it.
        return scenseMap.get(businessList.get(groupPosition).businessid).get(
                childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        Holder holder;
        // Inflates and tags a new Holder only for fresh views. Recycled views reuse their tagged
        // Holder, so each field below is set again for every row.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(NRBApplication
                    .getCurrentActivity());
            convertView = inflater.inflate(R.layout.view_item_scenselist, null);
            holder = new Holder();

            holder.iv_scense = (ImageView) convertView
                    .findViewById(R.id.iv_scense);
            holder.tv_scensename = (TextView) convertView
                    .findViewById(R.id.tv_scensename);
            holder.tv_scensename_add_status = (ImageView) convertView.findViewById(R.id.tv_scensename_add_status);
            holder.middle_line = (ImageView) convertView.findViewById(R.id.middle_line);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ScenseInfo item = scenseMap.get(
                businessList.get(groupPosition).businessid).get(childPosition);

        // Image loading is handed to the shared GlobalVarible.kjb loader, using the scene's
        // sceneicon value.
        GlobalVarible.kjb.display(holder.iv_scense, item.sceneicon);
        holder.tv_scensename.setText(item.scenename);

        // type 1 means not added and removes the added marker with GONE. Any other type shows the
        // marker.
        if (item.type == 1)// 未添加
        {
            holder.tv_scensename_add_status.setVisibility(View.GONE);
        } else// 已添加
        {
            holder.tv_scensename_add_status.setVisibility(View.VISIBLE);
        }


        // Compares against getChildrenCount, which uses the same map lookup. For example, with 4
        // scenes, only child 3 hides the line.
        if (childPosition == getChildrenCount(groupPosition) - 1)// 最后一个去掉中间线
        {
            holder.middle_line.setVisibility(View.INVISIBLE);
        } else {
            holder.middle_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return scenseMap.get(businessList.get(groupPosition).businessid)
                .size();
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
        // Uses the same recycle pattern as getChildView, with Holder1 for the business header
        // layout.
        Holder1 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(
                    NRBApplication.getCurrentActivity()).inflate(
                    R.layout.view_item_businesslist, null);
            holder = new Holder1();

            holder.tv_scensename = (TextView) convertView
                    .findViewById(R.id.tv_businessname);
            holder.parent_divider_iv = (ImageView) convertView.findViewById(R.id.parent_divider_iv);
            convertView.setTag(holder);
        } else {
            holder = (Holder1) convertView.getTag();
        }

        ScenseInfo item = businessList.get(groupPosition);

        holder.tv_scensename.setText(item.businessname);

        // 第一组不显示分割线
        if(groupPosition == 0){
            // Only group 0 hides parent_divider_iv. Every later group shows it.
            holder.parent_divider_iv.setVisibility(View.GONE);
        }else{
            holder.parent_divider_iv.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Cached views of one scene row, filled once when the row is inflated.
     */
    public class Holder extends NotScrollHolder {
        public ImageView iv_scense;
        public TextView tv_scensename;
        public ImageView tv_scensename_add_status;
        public ImageView middle_line;

    }

    public class Holder1 extends NotScrollHolder {
        public TextView tv_scensename;
        public ImageView parent_divider_iv;
    }
}
