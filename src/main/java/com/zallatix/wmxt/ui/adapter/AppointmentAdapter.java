/*
 * Recycler adapter for a list of hospital entries. Each row shows name, grade and address text
 * plus an icon loaded with Glide, and a tap forwards the position, row view and entry to an
 * optional listener. updataList swaps the whole list, and addFooterList appends to the current
 * one.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.ToHospitalInfoBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ToHospitalInfoBean.RespListBean> showData;
    private Context context;


    public AppointmentAdapter(Context mActivity, List<ToHospitalInfoBean.RespListBean> mDatas) {
        context = mActivity;
        showData = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_appointment, parent, false);
        MyViewHolder holeder = new MyViewHolder(view);
        return holeder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder mholder = (MyViewHolder) holder;
        // Reads the entry by position from the adapter's current list, which updataList may have
        // swapped.
        final ToHospitalInfoBean.RespListBean dataBean = showData.get(position);
        // Empty or null fields become an empty string so a recycled row does not keep text from an
        // earlier entry.
        if (!StringUtils.isEmpty(dataBean.getOrgname())) {
            mholder.tv_hospital_name.setText(dataBean.getOrgname());
        } else {
            mholder.tv_hospital_name.setText("");
        }
        if (!StringUtils.isEmpty(dataBean.getOrggrade())) {
            mholder.tv_top_three.setText(dataBean.getOrggrade());
        } else {
            mholder.tv_top_three.setText("");
        }
        // The address value is written into the view held as tv_hospital_grade.
        if (!StringUtils.isEmpty(dataBean.getAddress())) {
            mholder.tv_hospital_grade.setText(dataBean.getAddress());
        } else {
            mholder.tv_hospital_grade.setText("");
        }
        // If loading the icon fails, the gray circle drawable is shown instead.
        Glide.with(context).load(dataBean.getOrgurl()).error(R.drawable.gray_circle).into(mholder.iv_icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    // Uses the position captured when the row was bound and looks the item up
                    // again at click time.
                    onRvItemClickListener.onClick(position, holder.itemView, showData.get(position));
                }
            }
        });
        
        
    }

    /**
     * 数据更新
     *
     * @param datalist 数据list集合
     */
    public void updataList(List<ToHospitalInfoBean.RespListBean> datalist) {
        // Replaces the list reference, so later appends go into the caller's list.
        this.showData = datalist;
        notifyDataSetChanged();
    }

    public void addFooterList(List<ToHospitalInfoBean.RespListBean> datalist) {
        // Appends into the existing list, so it needs a non-null, modifiable list from the
        // constructor or updataList.
        this.showData.addAll(datalist);
        notifyDataSetChanged();
    }

    /**
     * RecyciewView条目的点击事件接口
     */
    public interface onRvItemClickListener {
        void onClick(int position, View view, ToHospitalInfoBean.RespListBean data);
    }

    private onRvItemClickListener onRvItemClickListener;

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_hospital_name, tv_top_three, tv_hospital_grade, tv_designated;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_hospital_name = (TextView) view.findViewById(R.id.tv_hospital_name);
            tv_top_three = (TextView) view.findViewById(R.id.tv_top_three);
            tv_hospital_grade = (TextView) view.findViewById(R.id.tv_hospital_grade);
            // tv_designated is looked up but not set during binding.
            tv_designated = (TextView) view.findViewById(R.id.tv_designated);
        }
    }
}
