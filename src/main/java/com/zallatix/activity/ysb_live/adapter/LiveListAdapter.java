/*
 * Binds replay videos into ListView rows, each with a cover image, a title and a fixed replay
 * badge. The cover comes first from an override map keyed by the video id as text, then from the
 * item's picture info, and otherwise the image is cleared. The list and the map are both held by
 * reference from the constructor.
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
import com.zallatix.activity.ysb_live.bean.result.LivePlaybackVO;
import com.zallatix.activity.ysb_live.view.RoundImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListAdapter extends BaseAdapter {
    private Context mContext;
    private List<LivePlaybackVO.LiveVideoBean.LiveVideoListBean> mData;
    private Map<String,String> mStringMap=new HashMap<>();
    /**
     * maps must not be null, because getView calls containsKey on it for each row.
     */
    public LiveListAdapter(Context mContext, List<LivePlaybackVO.LiveVideoBean.LiveVideoListBean> mData,Map<String,String> maps) {
        this.mData = mData;
        this.mContext = mContext;
        mStringMap=maps;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public LivePlaybackVO.LiveVideoBean.LiveVideoListBean getItem(int position) {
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
        // With a null context the image is left untouched, so a recycled view keeps its previous
        // cover.
        if (mContext != null) {
            if(mData.get(position).getPictureInfo()!=null){
                // Keys are String.valueOf(videoId), so id 57 is looked up as "57". An override URL
                // wins over the item's picurl.
                if(mStringMap.containsKey(String.valueOf(mData.get(position).getVideoId()))){
                    Glide.with(mContext)
                            .load(mStringMap.get(String.valueOf(mData.get(position).getVideoId())))
                            .into(mViewHolder.iv_img);
                }else{
                    Glide.with(mContext)
                            .load(mData.get(position).getPictureInfo().getPicurl())
                            .into(mViewHolder.iv_img);
                }
            }else{
                // Without picture info, only an override from the map can supply a cover.
                if(mStringMap.containsKey(String.valueOf(mData.get(position).getVideoId()))){
                    Glide.with(mContext)
                            .load(mStringMap.get(String.valueOf(mData.get(position).getVideoId())))
                            .into(mViewHolder.iv_img);
                }else{
                    // Resource 0 clears the image so a recycled row does not keep another video's
                    // cover.
                    mViewHolder.iv_img.setImageResource(0);
                }
            }
        }
        // The title is set in both cases because row views are reused. A non-empty title such as
        // "Match" is shown as "直播回看：Match".
        if(TextUtils.isEmpty(mData.get(position).getLiveTitle())){
            mViewHolder.tv_title.setText("");
        }else{
            mViewHolder.tv_title.setText("直播回看："+mData.get(position).getLiveTitle());
        }
        // Every row gets the same replay badge.
        mViewHolder.iv_live_lable.setImageResource(R.drawable.live_ic_huifang);
        return convertView;
    }

    public class ViewHolder {
        TextView tv_title;
        RoundImageView iv_img;
        ImageView iv_live_lable;// 标签
    }
}
