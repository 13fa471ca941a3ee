/*
 * Binds comment rows for a ListView using the view-holder pattern. Each row shows the comment time
 * and text, a fixed name, and an avatar. The avatar URL is looked up by the commenter's id in a
 * map that starts empty and is swapped wholesale by setStringMap.
 */
package com.zallatix.activity.ysb_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.com.generalfw.lib.CircleImageView;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.bean.result.RSLiveComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemandTVCommentAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list reference, not a copy, so the caller's
     * changes appear after notifyDataSetChanged. A null list makes getCount throw.
     */
    private List<RSLiveComment.BodyBean.ListBean> mDatas=new ArrayList<>();
    private Map<String,String> mStringMap=new HashMap<>();

    public DemandTVCommentAdapter(Context context, List<RSLiveComment.BodyBean.ListBean> datas) {
        mDatas = datas;
        mContext=context;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public RSLiveComment.BodyBean.ListBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Views are inflated only when there is no recycled row. The holder is stored as the tag
        // so later calls skip the findViewById lookups.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.live_ysb_activity_live_demand_tv_comment_item, null);
            mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mViewHolder.tv_comment_time = (TextView) convertView.findViewById(R.id.tv_comment_time);
            mViewHolder.tv_comment_data = (TextView) convertView.findViewById(R.id.tv_comment_data);
            mViewHolder.iv_avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Every row gets this same fixed name; nothing from the comment is used for it.
        mViewHolder.tv_name.setText("无");
        mViewHolder.tv_comment_time.setText(mDatas.get(position).getComment_Time());
        mViewHolder.tv_comment_data.setText(mDatas.get(position).getContent());
        // The map is keyed by commenter id, and a hit loads that URL. Ids with no entry fall to
        // the branch below, which uses the same placeholder and error drawable.
        if(mStringMap.containsKey(mDatas.get(position).getCommentUserId())){
            Glide.with(mContext)
                    .load(mStringMap.get(mDatas.get(position).getCommentUserId()))
                    .placeholder(R.drawable.user2)
                    .error(R.drawable.user2).into(mViewHolder.iv_avatar);
        }else{
            Glide.with(mContext)
                    .load("")
                    .placeholder(R.drawable.user2)
                    .error(R.drawable.user2).into(mViewHolder.iv_avatar);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView tv_name;
        TextView tv_comment_time;
        TextView tv_comment_data;
        CircleImageView iv_avatar;
    }

    public void setStringMap(Map<String, String> map){
        // Swaps in the map without refreshing, so call notifyDataSetChanged for visible rows to
        // pick it up. A null map makes getView throw at containsKey.
        mStringMap=map;
    }
}
