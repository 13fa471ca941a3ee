/*
 * Feeds an ExpandableListView whose groups are profession items and whose children are the
 * abilities in each item's abilityList. getChildView draws each ability's name, shows an add icon
 * when the ability can still be added, and adds a coloured badge saying whether proof of
 * qualification is needed, not needed, or optional. The list and the Context come from the
 * constructor or from setmInfoList. The Context is needed to resolve the badge colours.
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
import com.zallatix.bean.response.QueryProfessionsBean;

import java.util.ArrayList;
import java.util.List;

// 能力添加列表
public class AddAbilityAdapter extends BaseExpandableListAdapter {

    /**
     * Used to read the badge colours from resources. Both the constructor and setmInfoList set it.
     */
    private Context mContext;
    public int mRightWidth = 0;
    /**
     * Each group's abilityList must be non-null, because getChildrenCount, getChild and
     * getChildView index into it directly.
     */
    public List<QueryProfessionsBean.ProfessionItem> mInfoList = new ArrayList<QueryProfessionsBean.ProfessionItem>();

    public List<QueryProfessionsBean.ProfessionItem> getmInfoList() {
        return mInfoList;
    }

    public void setmInfoList(Context mContext, List<QueryProfessionsBean.ProfessionItem> mInfoList) {
        this.mInfoList = mInfoList;
        this.mContext = mContext;
    }

    private onRightItemClickListener mListener = null;

    public AddAbilityAdapter(Context context, List<QueryProfessionsBean.ProfessionItem> mInfoList) {
        this.mInfoList = mInfoList;
        this.mContext = context;
    }

    public void setOnRightItemClickListener(onRightItemClickListener listener) {
        mListener = listener;
    }


    /**
     * Recycles convertView through its tagged Holder, so every visibility, text and colour below
     * is set again on each call. This keeps an earlier row's state from leaking into this one.
     */
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(NRBApplication.getCurrentActivity());
            convertView = inflater.inflate(R.layout.view_item_addability, null);
            holder = new Holder();
            holder.tv_abilitytitle = (TextView) convertView.findViewById(R.id.tv_abilityt_itle);
            holder.iv_abilityt_icon = (TextView) convertView.findViewById(R.id.iv_abilityt_icon);
            holder.tv_add = (ImageView) convertView.findViewById(R.id.tv_add);
            holder.middle_line = (ImageView) convertView.findViewById(R.id.middle_line);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        QueryProfessionsBean.AbilityItem item = mInfoList.get(groupPosition).abilityList.get(childPosition);

        holder.tv_abilitytitle.setText(item.name);

        // 添加按钮的显示不显示
        if (item.hasAdded == 0) {//没有添加
            holder.tv_add.setVisibility(View.VISIBLE);
        } else {// 已经添加
            if (item.requirecertification == 0) {// 不需要审核
                holder.tv_add.setVisibility(View.INVISIBLE);
            } else {// 需要审核的状态
                if (item.status == 0) // 待审核
                {
                    holder.tv_add.setVisibility(View.INVISIBLE);
                } else if (item.status == 1) // 审核通过
                {
                    holder.tv_add.setVisibility(View.INVISIBLE);
                } else if (item.status == 2) // 审核不通过
                {
                    holder.tv_add.setVisibility(View.INVISIBLE);
                } else {// 未提交审核
                    holder.tv_add.setVisibility(View.VISIBLE);
                }
            }
        }

//        requirecertification：1=需要提交资质证明 0=无需提交资质证明 2=提交证明可选

        if (item.requirecertification == 0) {
            //无需提交
            holder.iv_abilityt_icon.setBackgroundResource(R.drawable.no_need_shape);
            holder.iv_abilityt_icon.setTextColor(mContext.getResources().getColor(R.color.ablity_no_need_color));
            holder.iv_abilityt_icon.setText("无需提交");
        } else if (item.requirecertification == 1) {
            //需提交资质证明
            holder.iv_abilityt_icon.setBackgroundResource(R.drawable.need_shape);
            holder.iv_abilityt_icon.setTextColor(mContext.getResources().getColor(R.color.ablity_need_color));
            holder.iv_abilityt_icon.setText("需提交资质证明");
        } else {
            //提交证明可选
            holder.iv_abilityt_icon.setBackgroundResource(R.drawable.can_choose_shape);
            holder.iv_abilityt_icon.setTextColor(mContext.getResources().getColor(R.color.ablity_can_choose_color));
            // Any requirecertification other than 0 or 1 lands here, including the documented
            // value 2.
            holder.iv_abilityt_icon.setText("提交证明可选");
        }

        // ---- 最后一个item隐藏中间线 -----
        if (childPosition < mInfoList.get(groupPosition).abilityList.size() - 1) {
            // The line shows for every child except the last in its group. For example, with 3
            // abilities, children 0 and 1 show it and child 2 hides it.
            holder.middle_line.setVisibility(View.VISIBLE);
        } else {
            holder.middle_line.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Cached views of one child row. iv_abilityt_icon holds the TextView used as the requirement
     * badge.
     */
    public class Holder extends NotScrollHolder {
        public TextView tv_abilitytitle;
        public ImageView tv_add;
        public TextView iv_abilityt_icon;

        public ImageView middle_line;
    }


    public interface onRightItemClickListener {
        void onRightItemClick(View v, int id);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within the group, so they repeat across groups, and hasStableIds
        // reports false.
        return childPosition;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return mInfoList.get(groupPosition).abilityList.size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return mInfoList.get(groupPosition);
    }


    @Override
    public int getGroupCount() {
        return mInfoList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable, so the ExpandableListView can deliver child
        // clicks.
        return true;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mInfoList.get(groupPosition).abilityList.get(childPosition);
    }

}
