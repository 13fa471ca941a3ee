/*
 * Lists appointment orders in a RecyclerView. Each order's fields become text, and its status code
 * becomes a label, a colour and the visibility of the cancel and check buttons. Missing fields
 * show "--". The cancel button, the check button and the whole row all report taps to one listener
 * with the position, the tapped view and the order. Data comes in through the constructor,
 * updataList (replace) or addFooterList (append), and each is followed by a full redraw.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.OrderInfoPagerBean;
import com.zallatix.wmxt.utils.StringUtils;
import com.snow.layout.image.SnImageView;

import java.util.List;

public class MyAppoinmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The displayed orders. addFooterList adds into this same list object.
     */
    private List<OrderInfoPagerBean.RespListBean> showData;
    private onRvItemClickListener onRvItemClickListener;
    private Context context;

    public MyAppoinmentAdapter(Context mActivity, List<OrderInfoPagerBean.RespListBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_myappointment_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        OrderInfoPagerBean.RespListBean respListBean = showData.get(position);

        // Each text field takes either its value or "--". Both branches write text so that a
        // recycled holder does not show the previous order's value.
        if (StringUtils.isEmpty(respListBean.getUsername())) {
            myViewHolder.tv_name.setText("--");
        } else {
            myViewHolder.tv_name.setText(respListBean.getUsername());
        }
        //订单状态（0=待缴费，1=已预约，2=已失败，3=已取消，4=预约中）
        if (StringUtils.isEmpty(respListBean.getOrderstatus())) {
            // An empty status sets only the "--" text. Colour and button visibility stay as the
            // reused holder last had them.
            myViewHolder.tv_status.setText("--");
        } else {
            // "0" keeps only cancel visible, "1" shows both cancel and check, and "2", "3" and "4"
            // hide both. Each case sets text, colour and both buttons, so nothing carries over
            // from a recycled row. A code outside 0–4 matches no case and changes none of them.
            switch (respListBean.getOrderstatus()) {
                case "0":
                    myViewHolder.tv_status.setText("待缴费");
                    myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.orderstatu0));
                    myViewHolder.tv_cancel.setVisibility(View.VISIBLE);
                    myViewHolder.tv_check.setVisibility(View.GONE);
                    break;
                case "1":
                    myViewHolder.tv_status.setText("已预约");
                    myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.orderstatu1));
                    myViewHolder.tv_cancel.setVisibility(View.VISIBLE);
                    myViewHolder.tv_check.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    myViewHolder.tv_status.setText("已失败");
                    myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.orderstatu2));
                    myViewHolder.tv_cancel.setVisibility(View.GONE);
                    myViewHolder.tv_check.setVisibility(View.GONE);
                    break;
                case "3":
                    myViewHolder.tv_status.setText("已取消");
                    myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.orderstatu3));
                    myViewHolder.tv_cancel.setVisibility(View.GONE);
                    myViewHolder.tv_check.setVisibility(View.GONE);
                    break;
                case "4":
                    myViewHolder.tv_status.setText("预约中");
                    myViewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.orderstatu4));
                    myViewHolder.tv_cancel.setVisibility(View.GONE);
                    myViewHolder.tv_check.setVisibility(View.GONE);
                    break;
            }
        }
        if (StringUtils.isEmpty(respListBean.getOrgname())) {
            // The label prefix is kept even when the name is missing. A name "X" shows as "医院:
            // X".
            myViewHolder.tv_hospital_name.setText("医院:   --");
        } else {
            myViewHolder.tv_hospital_name.setText("医院:   " + respListBean.getOrgname());
        }

        // The office name is written into tv_hospital_grade.
        if (StringUtils.isEmpty(respListBean.getOfficename())) {
            myViewHolder.tv_hospital_grade.setText("--");
        } else {
            myViewHolder.tv_hospital_grade.setText(respListBean.getOfficename());
        }

        if (StringUtils.isEmpty(respListBean.getDocname())) {
            myViewHolder.tv_doctor.setText("--");
        } else {
            myViewHolder.tv_doctor.setText(respListBean.getDocname());
        }
        // The line needs both a date and a time; if either is empty, the whole line is "--".
        // Otherwise it shows the date, five spaces, then the time.
        if (StringUtils.isEmpty(respListBean.getRegitime()) || StringUtils.isEmpty(respListBean.getRegidate())) {
            myViewHolder.tv_time.setText("--");
        } else {
            myViewHolder.tv_time.setText(respListBean.getRegidate() + "     " + respListBean.getRegitime());
        }
        if (StringUtils.isEmpty(respListBean.getPrice())) {
            myViewHolder.tv_registration.setText("--");
        } else {
            // The price is followed by the 元 unit, so "25" shows as "25元".
            myViewHolder.tv_registration.setText(respListBean.getPrice() + "元");
        }
        // All three handlers call the same listener method, so the receiver can tell cancel, check
        // and row taps apart only through the View argument.
        myViewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    // The order is read from showData when the tap happens, using the position
                    // captured when the row was bound.
                    onRvItemClickListener.onClick(position, v, showData.get(position));
                }
            }
        });
        myViewHolder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, v, showData.get(position));
                }
            }
        });
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, v, showData.get(position));
                }
            }
        });
    }

    public void updataList(List<OrderInfoPagerBean.RespListBean> dataList) {
        this.showData = dataList;
        notifyDataSetChanged();
    }

    public void addFooterList(List<OrderInfoPagerBean.RespListBean> dataList) {
        this.showData.addAll(dataList);
        notifyDataSetChanged();
    }


    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    /**
     * Returns 0 for a null list as well as for an empty one.
     */
    @Override
    public int getItemCount() {
        if (showData != null && showData.size() > 0) {
            return showData.size();
        }
        return 0;
    }

    /**
     * Holds the eleven views of one appointment row, found once when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private SnImageView iv_image_head;
        private TextView tv_name;
        private TextView tv_status;
        private TextView tv_hospital_name;
        private TextView tv_top_three;
        private TextView tv_hospital_grade;
        private TextView tv_doctor;
        private TextView tv_time;
        private TextView tv_registration;
        private TextView tv_cancel;
        private TextView tv_check;


        public MyViewHolder(View view) {
            super(view);
            this.iv_image_head = (SnImageView) view.findViewById(R.id.iv_image_head);
            this.tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.tv_status = (TextView) view.findViewById(R.id.tv_status);
            this.tv_hospital_name = (TextView) view.findViewById(R.id.tv_hospital_name);
            this.tv_top_three = (TextView) view.findViewById(R.id.tv_top_three);
            this.tv_hospital_grade = (TextView) view.findViewById(R.id.tv_hospital_grade);
            this.tv_doctor = (TextView) view.findViewById(R.id.tv_doctor);
            this.tv_time = (TextView) view.findViewById(R.id.tv_time);
            this.tv_registration = (TextView) view.findViewById(R.id.tv_registration);
            this.tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            this.tv_check = (TextView) view.findViewById(R.id.tv_check);

        }

    }


    /**
     * One callback for all three tap targets of a row.
     */
    public interface onRvItemClickListener {

        void onClick(int position, View view, OrderInfoPagerBean.RespListBean respListBean);
    }

}
