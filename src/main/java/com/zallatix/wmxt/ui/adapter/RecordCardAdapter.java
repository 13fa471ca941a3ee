/*
 * Lists bus card ride records as cards showing a note or a fallback label, the ride time, the
 * charge time and the fee with a minus sign. Both time strings are shortened by their last three
 * characters when they split into exactly three colon-separated parts, and a missing value shows a
 * dash after the label. The record list is replaced through updataList or extended through
 * addFooterList, each followed by a full rebind, and taps hand the position, view and record to an
 * optional listener.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.DrivingRecordBean;
import com.zallatix.wmxt.utils.StringUtils;
import com.snow.layout.image.SnImageView;

import java.util.List;

public class RecordCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RvOnItemClickListener onItemClickListener;
    private List<DrivingRecordBean.DataListBean> showData;
    private Context context;

    public RecordCardAdapter(Context mActivity, List<DrivingRecordBean.DataListBean> showData) {
        this.context = mActivity;
        this.showData = showData;
    }

    public void updataList(List<DrivingRecordBean.DataListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    public void addFooterList(List<DrivingRecordBean.DataListBean> showData) {
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_record_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final DrivingRecordBean.DataListBean listBean = showData.get(position);
        // The icon is reset to the same default image on every bind, so no row shows a per-record
        // picture.
        myViewHolder.profile_icon.setImageResource(R.mipmap.bus_record_default_icon);
        if(!StringUtils.isEmpty(listBean.getNotes())){
            myViewHolder.beansName.setText(listBean.getNotes());
        }else{
            // Records without notes get a fixed label instead of an empty field.
            myViewHolder.beansName.setText("公交卡乘车");
        }
        if(!StringUtils.isEmpty(listBean.getTransTime())){
            String beans[] = listBean.getTransTime().split(":");
            // Three parts means a value like 08:15:30, whose last three characters :30 are cut to
            // give 08:15; a value such as 08:15 splits into two parts and is shown whole.
            if(beans.length==3){
                myViewHolder.trans_time.setText("乘车时间："+listBean.getTransTime().substring(0,listBean.getTransTime().length()-3));
            }else{
                myViewHolder.trans_time.setText("乘车时间："+listBean.getTransTime());
            }
        }else{
            // An empty ride time shows the label followed by a dash.
            myViewHolder.trans_time.setText("乘车时间：--");
        }
        if(!StringUtils.isEmpty(listBean.getPayTime())){
            String payTimes[] = listBean.getPayTime().split(":");
            // Same trimming rule as the ride time, applied to the charge time.
            if(payTimes.length==3){
                myViewHolder.pay_time.setText("扣款时间："+listBean.getPayTime().substring(0,listBean.getPayTime().length()-3));
            }else{
                myViewHolder.pay_time.setText("扣款时间："+listBean.getPayTime());
            }
        }else{
            myViewHolder.pay_time.setText("扣款时间：--");
        }
        // The minus sign is concatenated onto whatever getPayFee returns, for example 2 becomes
        // -2.
        myViewHolder.beansValue.setText("-"+listBean.getPayFee());
        // The background color is set on every bind so recycled cards all share one color.
        myViewHolder.all_layout.setBackgroundColor(context.getResources().getColor(R.color.layout_color));
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(position,view,listBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView beansName,trans_time,pay_time,beansValue;
        SnImageView profile_icon;
        RelativeLayout all_layout;

        public MyViewHolder(View view) {
            super(view);
            all_layout = view.findViewById(R.id.all_layout);
            beansName=view.findViewById(R.id.beans_name);
            trans_time=view.findViewById(R.id.trans_time);
            pay_time=view.findViewById(R.id.pay_time);
            beansValue=view.findViewById(R.id.beans_value);
            profile_icon=view.findViewById(R.id.profile_icon);
        }
    }

    public interface RvOnItemClickListener{
        void onClick(int position,View view,DrivingRecordBean.DataListBean dataListBean);
    }

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
