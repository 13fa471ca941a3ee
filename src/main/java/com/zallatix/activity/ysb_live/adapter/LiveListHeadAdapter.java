/*
 * Binds live spaces into ListView rows, reusing LiveListAdapter's row layout with a live badge.
 * When a space has live entries, only the first entry supplies the title and cover. Otherwise the
 * space's own name and user head image are used. In both cases an override map keyed by the space
 * id as text takes priority for the cover. The list and the map are held by reference from the
 * constructor.
 */
package com.zallatix.activity.ysb_live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.bean.result.LiveInfoesVO;
import com.zallatix.activity.ysb_live.bean.result.LiveListVO;
import com.zallatix.activity.ysb_live.view.RoundImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListHeadAdapter extends BaseAdapter {
    private Context mContext;
    private List<LiveListVO.RespBean.SpaceListBean> mData;
    private Map<String,String> mStringMap=new HashMap<>();

    /**
     * maps must not be null, because getView calls containsKey on it for each row.
     */
    public LiveListHeadAdapter(Context mContext, List<LiveListVO.RespBean.SpaceListBean> mData,Map<String,String> maps) {
        this.mData = mData;
        this.mContext = mContext;
        mStringMap=maps;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public LiveListVO.RespBean.SpaceListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.live_ysb_item_live_list, null);
            mViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            mViewHolder.iv_img = (RoundImageView) convertView.findViewById(R.id.iv_img);
            mViewHolder.iv_live_lable = (ImageView) convertView.findViewById(R.id.iv_live_lable);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry list and an empty one both take the else branch.
        if(mData.get(position).getLiveInfoes()!=null&&mData.get(position).getLiveInfoes().size()!=0){
            // Only the first live entry is read; later ones are ignored.
            LiveInfoesVO mVO=mData.get(position).getLiveInfoes().get(0);
            // An empty live title falls back to the space name, so an empty title in space "Hall"
            // shows "Hall".
            mViewHolder.tv_title.setText(TextUtils.isEmpty(mVO.getLiveTitle())?mData.get(position).getSpaceName():mVO.getLiveTitle());
            if (mContext != null) {
                // Keys are String.valueOf(spaceId), so space 12 is looked up as "12". With a null
                // context the image keeps whatever the recycled view held.
                if(mStringMap.containsKey(String.valueOf(mData.get(position).getSpaceId()))){
                    Glide.with(mContext)
                            .load(mStringMap.get(String.valueOf(mData.get(position).getSpaceId())))
                            .into(mViewHolder.iv_img);
                }else{
                    // Uses the live cover URL, or the space's user head URL when the cover is
                    // empty.
                    Glide.with(mContext)
                            .load(TextUtils.isEmpty(mVO.getLiveCoverUrl())?mData.get(position).getUserHeadUrl():mVO.getLiveCoverUrl())
                            .into(mViewHolder.iv_img);
                }
            }
            // The badge is the same in both branches, so it does not tell spaces with and without
            // live entries apart.
            mViewHolder.iv_live_lable.setImageResource(R.drawable.live_ic_zhibo);
        }else{
            mViewHolder.iv_live_lable.setImageResource(R.drawable.live_ic_zhibo);
            if (mContext != null) {
                // Same override lookup by space id; without a hit, the space's user head URL is
                // the cover.
                if(mStringMap.containsKey(String.valueOf(mData.get(position).getSpaceId()))){
                    Glide.with(mContext)
                            .load(mStringMap.get(String.valueOf(mData.get(position).getSpaceId())))
                            .into(mViewHolder.iv_img);
                }else{
                    Glide.with(mContext)
                            .load(mData.get(position).getUserHeadUrl())
                            .into(mViewHolder.iv_img);
                }
            }
            // Always the space name here, since there is no live entry to take a title from.
            mViewHolder.tv_title.setText(mData.get(position).getSpaceName());
        }
        return convertView;
    }

    public class ViewHolder {
        TextView tv_title;
        RoundImageView iv_img;
        ImageView iv_live_lable;// 标签
    }
}
