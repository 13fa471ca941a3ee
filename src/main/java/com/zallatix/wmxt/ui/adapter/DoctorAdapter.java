/*
 * Shows doctors in a RecyclerView with name, job title and registration fee per row. Each text
 * field falls back to a fixed value when its source string is empty, which also clears stale text
 * left in a recycled holder. Row taps go to the listener set by setOnRvItemClickListener along
 * with the doctor at that position. updataList swaps the list, addFooterList appends to it in
 * place, and both rebind all rows.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.ToFindDoctorBean;
import com.zallatix.wmxt.utils.StringUtils;
import com.snow.layout.image.SnImageView;

import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; getItemCount accepts null, but onBindViewHolder and addFooterList need a
     * non-null list.
     */
    private List<ToFindDoctorBean.RespListBean> showData;
    private onRvItemClickListener onRvItemClickListener;
    private Context context;

    public DoctorAdapter(Context mActivity,
                             List<ToFindDoctorBean.RespListBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_doctor, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final ToFindDoctorBean.RespListBean bean = showData.get(position);
        // An empty name is written as "" rather than skipped, so a reused holder never keeps the
        // previous doctor's name.
        if(!StringUtils.isEmpty(bean.getDocname() )){
            myHolder.tv_doctor_name.setText(bean.getDocname());
        } else {
            myHolder.tv_doctor_name.setText("");
        }
        // The job title follows the same rule: empty becomes "", clearing what the recycled view
        // showed.
        if(!StringUtils.isEmpty(bean.getDocjobname() )){
            myHolder.tv_chief_physician.setText(bean.getDocjobname());
        } else {
            myHolder.tv_chief_physician.setText("");
        }
        // A price of "20" shows 挂号费：¥20; an empty price shows only the label and the currency
        // sign.
        if(!StringUtils.isEmpty(bean.getPrice() )){
            myHolder.tv_registration.setText("挂号费：¥"+bean.getPrice());
        } else {
            myHolder.tv_registration.setText("挂号费：¥");
        }
        // A tap with no registered listener does nothing; the doctor passed on is read from
        // showData at tap time.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener!=null){
                    onRvItemClickListener.onClick(position,v,showData.get(position));
                }
            }
        });
    }


    public void updataList(List<ToFindDoctorBean.RespListBean> dataList){
        this.showData = dataList;
        notifyDataSetChanged();
    }

    public void addFooterList(List<ToFindDoctorBean.RespListBean> dataList){
        // Mutates the list given to the constructor or updataList, then rebinds every row rather
        // than just the appended range.
        this.showData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnRvItemClickListener(DoctorAdapter.onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return showData != null &&showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        SnImageView iv_doctor;
        TextView tv_number,tv_doctor_name,tv_chief_physician,tv_registration;
        public MyViewHolder(View view) {
            super(view);
           iv_doctor = (SnImageView) view.findViewById(R.id.iv_doctor);
           tv_number = (TextView) view.findViewById(R.id.tv_number);
           tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
           tv_chief_physician = (TextView) view.findViewById(R.id.tv_chief_physician);
           tv_registration = (TextView) view.findViewById(R.id.tv_registration);
        }
    }
    /**
     * Callback with the tapped position, the row view and the doctor shown in it.
     */
    public interface onRvItemClickListener{
        void onClick(int pos, View view, ToFindDoctorBean.RespListBean bean);
    }
}
