/*
 * Shows the appointment time slots of one outer row, identified by the parent position given to
 * the constructor. Each slot shows its time and an icon chosen by whether it can still be booked.
 * A tap reports the parent position, the slot position and the slot's bean, so one handler can
 * serve several of these adapters.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.UpFindDoctorPlanBean;

import java.util.List;

public class ItemRightAppointmentTimeAdapter extends RecyclerView.Adapter<ItemRightAppointmentTimeAdapter.ViewHolder> {
    private RvOnItemClickListener onItemClickListener;
    private List<UpFindDoctorPlanBean> beans;
    private Context context;
    /**
     * Never changed after construction; every click passes it back unchanged as parentPosition.
     */
    private int mposition = -1;

    public ItemRightAppointmentTimeAdapter(Context context, int position, List<UpFindDoctorPlanBean> beans) {
        this.context = context;
        this.beans = beans;
        this.mposition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_right_appointment_time, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UpFindDoctorPlanBean bean = beans.get(position);
        // Both branches set the icon, so a recycled row never keeps the previous slot's state.
        if (bean.isAppoinment()) { //可预约
            holder.iv_photo.setImageDrawable(context.getResources().getDrawable(R.mipmap.select_appointment));
        } else {
            holder.iv_photo.setImageDrawable(context.getResources().getDrawable(R.mipmap.cancel_appointment));
        }
        holder.tv_time.setText(bean.getRegitime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check: setOnItemClickListener must be called before any tap.
                onItemClickListener.onClick(mposition, position, bean);
            }
        });
    }

    public void setOnItemClickListener(ItemRightAppointmentTimeAdapter.RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no slots.
        return beans != null && beans.size() > 0 ? beans.size() : 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_photo;
        TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    public interface RvOnItemClickListener {
        void onClick(int parentPosition, int position, UpFindDoctorPlanBean bean);
    }
}
