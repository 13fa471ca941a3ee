/*
 * Shows a page of bill entries as rows with a title, time, status, signed amount and icon, and
 * reports row taps to an optional listener. updataList swaps in a new list, while addFooterList
 * appends the next page to the current one; both then refresh all rows. onBindViewHolder derives
 * every displayed value from the entry and picks labels and colors from its status and type.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.BillPageQueryBean;
import com.zallatix.wmxt.utils.StringUtils;
import com.snow.layout.image.SnImageView;

import java.util.List;

public class BilldetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BillPageQueryBean.DataListBean> showData;

    public BilldetailAdapter(Context mActivity, List<BillPageQueryBean.DataListBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    /**
     * Replaces the held reference, so later addFooterList calls append to the list passed in here.
     */
    public void updataList(List<BillPageQueryBean.DataListBean> lists) {
        showData = lists;
        notifyDataSetChanged();
    }

    public void addFooterList(List<BillPageQueryBean.DataListBean> lists) {
        // Appends in place to the held list, which is the caller's list from the constructor or
        // from updataList. That list must be non-null and modifiable.
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_biledetail_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        final BillPageQueryBean.DataListBean bean = showData.get(position);
        // beansName is set here, but every path below overwrites it with the note or a fixed
        // label.
        holder1.beansName.setText(bean.getOrderNo());
        holder1.billno_tv.setText(bean.getId());
        // Show the time without its seconds part
        if (!StringUtils.isEmpty(bean.getTransTime()) && bean.getTransTime().split(":").length == 3) {
            holder1.beansTime.setText(bean.getTransTime().substring(0, bean.getTransTime().length() - 3));
        } else {
            // createTime is used only when transTime fails the check. If neither passes, beansTime
            // is cleared.
            if (!StringUtils.isEmpty(bean.getCreateTime()) && bean.getCreateTime().split(":").length == 3) {
                holder1.beansTime.setText(bean.getCreateTime().substring(0, bean.getCreateTime().length() - 3));
            } else {
                holder1.beansTime.setText("");
            }
        }

        // Status must be non-null, because equals is called on it. Code "7" shows one of two
        // closed-style labels, with payType -1 choosing the first. Any other status shows the
        // success label.
        if (bean.getStatus().equals("7")) {
            if (bean.getPayType() == -1) {
                holder1.beans_status.setText("活动失败");
            } else {
                holder1.beans_status.setText("交易关闭");
            }

            holder1.beans_status.setTextColor(context.getResources().getColor(R.color.bill_close_tvcolor));
        } else {
            holder1.beans_status.setText("交易成功");
            holder1.beans_status.setTextColor(context.getResources().getColor(R.color.bill_success_tvcolor));
        }

        if (bean.getType() == 1) {
            // Income shows the larger of the two amounts: an oriAmount of 10.00 against an
            // actualAmount of 8.00 shows "+10.00". A null oriAmount, or one that is not greater,
            // shows actualAmount.
            if (bean.getOriAmount() != null && bean.getOriAmount().compareTo(bean.getActualAmount()) > 0) {
                holder1.beansValue.setText("+"+bean.getOriAmount());
            } else {
                holder1.beansValue.setText("+"+bean.getActualAmount());
            }


            holder1.beansValue.setTextColor(context.getResources().getColor(R.color.bill_income_tvcolor));
            if (!StringUtils.isEmpty(bean.getNote())) {
                holder1.beansName.setText(bean.getNote());
            } else {
                holder1.beansName.setText("收入");
            }
            // Income rows always use the bundled income icon.
            holder1.profile_icon.setImageResource(R.mipmap.income_icon_default);
        } else {
            // Every type other than 1 is treated as a payment and always shows actualAmount.
            holder1.beansValue.setText("-"+bean.getActualAmount());
            holder1.beansValue.setTextColor(context.getResources().getColor(R.color.bill_pay_tvcolor));
            if (!StringUtils.isEmpty(bean.getNote())) {
                holder1.beansName.setText(bean.getNote());
            } else {
                holder1.beansName.setText("支出");
            }

            // Loads the entry's icon through Glide and falls back to the default pay image if
            // loading fails.
            Glide.with(context).load(bean.getIcon()).error(R.mipmap.pay_icon_default).into(holder1.profile_icon);
        }

        // A new listener is set on each bind, so a click reports this binding's position and bean.
        // With no listener registered, the tap does nothing.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, view, bean);
                }
            }
        });
    }

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private RvOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return showData!=null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView beansName;
        TextView beansTime;
        TextView beansValue,beans_status,billno_tv;
        SnImageView profile_icon;

        public MyViewHolder(@NonNull View view) {
            super(view);
            beansName = view.findViewById(R.id.beans_name);
            beansTime = view.findViewById(R.id.beans_time);
            beansValue = view.findViewById(R.id.beans_value);
            profile_icon = view.findViewById(R.id.profile_icon);
            beans_status = view.findViewById(R.id.beans_status);
            billno_tv = view.findViewById(R.id.billno_tv);
        }
    }

    public interface RvOnItemClickListener {
        void onClick(int position, View view, BillPageQueryBean.DataListBean bean);
    }
}
