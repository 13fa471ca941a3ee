/*
 * Lists recharge records: each row shows the amount divided by 100 with two decimals, the creation
 * time as given, and a status label coloured by payment and write status. Row taps go to the
 * RvItemClickListener with the bind-time position and the bean. updataList swaps in a new list and
 * addFooterList appends a page to the held one, and both redraw all rows.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.OrderPagerBean;

import java.text.DecimalFormat;
import java.util.List;

public class RvRechargeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list object; addFooterList appends into it directly.
     */
    private List<OrderPagerBean.DataListBean> showData;
    private RvItemClickListener onItemListener;

    public RvRechargeRecordAdapter(Context context, List<OrderPagerBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_record, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final OrderPagerBean.DataListBean bean = showData.get(position);
        if (position == getItemCount() - 1){
            viewHolder.v_line.setVisibility(View.GONE);
        }else{
            viewHolder.v_line.setVisibility(View.GONE);
        }
        // The pattern always gives two decimals and at least one integer digit: an amount of 1250
        // shows 12.50元 and 5 shows 0.05元.
        DecimalFormat format = new DecimalFormat("#####0.00");
        double a = bean.getRechargeAmount() / 100f;
        viewHolder.tv_money.setText(format.format(a) + "元");
        viewHolder.tv_date.setText(bean.getCreateTime());
        // Success needs payStatus 1 and writeStatus 1 together; payStatus 1 with any other
        // writeStatus falls through to the pending label, like every status other than 3 or 4.
        // Grey marks finished states, orange open ones.
        if (bean.getPayStatus() == 1 &&bean.getWriteStatus() == 1){
            viewHolder.tv_state.setText("成功");
            viewHolder.tv_state.setTextColor(Color.parseColor("#999999"));
        }else if (bean.getPayStatus() ==  3){
            viewHolder.tv_state.setText("退费申请中");
            viewHolder.tv_state.setTextColor(Color.parseColor("#F5A51A"));
        }else if (bean.getPayStatus() == 4){
            viewHolder.tv_state.setText("完成退费");
            viewHolder.tv_state.setTextColor(Color.parseColor("#999999"));
        }else{
            viewHolder.tv_state.setText("待完成");
            viewHolder.tv_state.setTextColor(Color.parseColor("#F5A51A"));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener!=null){
                    // Nothing happens on tap until setOnItemListener has been called.
                    onItemListener.onClick(position ,bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        return showData.size();
    }

    public void updataList(List<OrderPagerBean.DataListBean> showData) {
        this.showData  = showData;
        this.notifyDataSetChanged();
    }



    /**
     * Mutates whichever list is held, so the caller's list grows too, then redraws every row.
     */
    public void addFooterList(List<OrderPagerBean.DataListBean> showCtData) {
        this.showData.addAll(showCtData);
        this.notifyDataSetChanged();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        View v_line;
        TextView tv_state, tv_money, tv_date;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }

    public void setOnItemListener(RvItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface RvItemClickListener{
        void onClick(int pos , OrderPagerBean.DataListBean dataListBean);
    }

}
