/*
 * Shows worker entries with an avatar, name, phone number, description, like count and like state.
 * Three click targets (the like area, the phone text and the whole row) all call one listener with
 * the position, the clicked View and the bean, so the listener tells them apart by the View it
 * receives. uplike edits the bean's heat and like status in place and then redraws, so the list
 * itself holds the displayed like state.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.UpOddStaffBean;
import com.zallatix.wmxt.utils.StringUtils;
import com.snow.layout.image.SnImageView;

import java.util.List;

public class LinggongItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UpOddStaffBean.DataListBean> showData;
    private Context context;
    private RvOnItemClickListener onItemClickListener;

    public int type;

    public LinggongItemAdapter(Context context, List<UpOddStaffBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }
    /**
     * With zanStatus 1, heat drops by one and likeStatus becomes 1; any other value raises heat by
     * one and sets likeStatus 0. For example, heat 5 with zanStatus 0 becomes 6 with likeStatus 0,
     * which bind then draws as liked. The position must be a valid index into the current list.
     */
    public void uplike(int zanStatus,int position) {
        if (zanStatus==1){
            showData.get(position).setHeat(showData.get(position).getHeat()-1);
            showData.get(position).setLikeStatus(1);
        } else {
            showData.get(position).setLikeStatus(0);
            showData.get(position).setHeat(showData.get(position).getHeat()+1);
        }
        notifyDataSetChanged();
    }
    /**
     * Keeps the new list by reference, and uplike and addList then change that caller-owned list.
     */
    public void updataList(List<UpOddStaffBean.DataListBean> showData) {
        this.showData=showData;
        notifyDataSetChanged();
    }
    public void addList(List<UpOddStaffBean.DataListBean> showData) {
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.linggong_item, parent, false);
        return new ClassHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassHolder myViewHolder = (ClassHolder) holder;
        final UpOddStaffBean.DataListBean bean = showData.get(position);
        // A non-empty avatar URL is loaded with a gray circle as placeholder and as error image.
        // Otherwise the bundled default profile image is set directly.
        if (context!=null&&!StringUtils.isEmpty(bean.getHeadPortrait())){
            Glide.with(context).load(bean.getHeadPortrait()).placeholder(R.drawable.gray_circle).error(R.drawable.gray_circle).into(myViewHolder.linggong_icon_iv);
            } else {
                myViewHolder.linggong_icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.me_default_profile));
            }
        // Visibility is set in both branches, so a recycled row never keeps the count of a
        // previous bean. A heat of zero or below hides the count.
        if (bean.getHeat()>0) {
            myViewHolder.linggong_star_num_tv.setText(bean.getHeat()+"人点赞");
            myViewHolder.linggong_star_num_tv.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.linggong_star_num_tv.setVisibility(View.GONE);
        }
        myViewHolder.linggong_name_tv.setText(bean.getName());
        myViewHolder.linggong_phone_tv.setText(bean.getPhone());
        myViewHolder.linggong_content_tv.setText(bean.getDescription());
        // Both branches set text and icon, so rebinding after uplike always shows the new state.
        if (bean.getLikeStatus()==0){//点赞状态(0 已点赞  1未点赞)
            myViewHolder.star_tv.setText("已点赞");
            myViewHolder.star_iv.setImageResource(R.mipmap.start_end);
        } else {
            myViewHolder.star_tv.setText("点赞");
            myViewHolder.star_iv.setImageResource(R.mipmap.start_before);
        }
        //点赞的点击事件
        myViewHolder.star_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LinggongItemAdapter.this.onItemClickListener != null) {
                    LinggongItemAdapter.this.onItemClickListener.onClick(position,view,bean);
                }
            }
        });
        //打电话的点击事件
        myViewHolder.linggong_phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LinggongItemAdapter.this.onItemClickListener != null) {
                    LinggongItemAdapter.this.onItemClickListener.onClick(position,view,bean);
                }
            }
        });
        //整item的点击事件
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LinggongItemAdapter.this.onItemClickListener != null) {
                    LinggongItemAdapter.this.onItemClickListener.onClick(position,view,bean);
                }
            }
        });

    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public int getItemCount() {
        return showData.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * SnImageView holds the avatar; the other fields are the text, layout and icon views that bind
     * fills.
     */
    public class ClassHolder extends RecyclerView.ViewHolder {
        SnImageView linggong_icon_iv;
        LinearLayout star_layout;
        TextView linggong_star_num_tv,linggong_name_tv,linggong_phone_tv,linggong_content_tv,star_tv;
        ImageView star_iv;

        public ClassHolder(View convertView) {
            super(convertView);
            linggong_icon_iv = convertView.findViewById(R.id.linggong_icon_iv);
            linggong_star_num_tv = convertView.findViewById(R.id.linggong_star_num_tv);
            linggong_name_tv= convertView.findViewById(R.id.linggong_name_tv);
            linggong_phone_tv = convertView.findViewById(R.id.linggong_phone_tv);
            linggong_content_tv = convertView.findViewById(R.id.linggong_content_tv);
            star_layout = convertView.findViewById(R.id.star_layout);
            star_tv = convertView.findViewById(R.id.star_tv);
            star_iv = convertView.findViewById(R.id.star_iv);
        }
    }

    public interface RvOnItemClickListener {
        void onClick(int position, View v, UpOddStaffBean.DataListBean bean);
    }
}
