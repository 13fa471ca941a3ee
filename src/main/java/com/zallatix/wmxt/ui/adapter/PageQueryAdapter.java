/*
 * Renders a page of bill records as rows with an icon, a note, the transaction and payment times,
 * the amount paid and, for discounted bills, a discount label with the original price.
 * onBindViewHolder reads the record at the row's index, picks a display case from its discount
 * source, then fills the text fields and starts a Glide image load. The list can be replaced or
 * extended, and both calls refresh all rows. One optional listener receives row clicks.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.BillPageQueryBean;
import com.zallatix.wmxt.utils.StringUtils;
import com.snow.layout.image.SnImageView;

import java.util.List;

public class PageQueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<BillPageQueryBean.DataListBean> showData;

    private RvOnItemClickListener onItemClickListener;

    public PageQueryAdapter(Context activity, List<BillPageQueryBean.DataListBean> showData) {
        this.context = activity;
        this.showData = showData;
    }

    /**
     * Keeps the given list object rather than a copy. A null list is allowed because getItemCount
     * treats it as empty.
     */
    public void updataList(List<BillPageQueryBean.DataListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page to the current list object, which must already be non-null.
     */
    public void addFooterList(List<BillPageQueryBean.DataListBean> showData){
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterView = LayoutInflater.from(context).inflate(R.layout.adapter_pagerquery, parent, false);
        return new MyViewHolder(adapterView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final BillPageQueryBean.DataListBean billinfo = showData.get(position);
        // The discount source picks one of three cases. "0" shows the coupon label and "1" shows
        // the activity label, and both show the original-price block. Any other value, null or
        // empty hides both the label and the block.
        if (!StringUtils.isEmpty(billinfo.getDisResource())&&billinfo.getDisResource().equals("0")){
            viewHolder.tv_get_now.setText("优惠券");
            viewHolder.tv_get_now.setVisibility(View.VISIBLE);
            // The original amount is shown with a yuan sign in front. For example, an amount of 20
            // becomes "￥20".
            if (!StringUtils.isEmpty(billinfo.getOriAmount()+"")){
                viewHolder.tv_money_oriamount.setText("￥"+billinfo.getOriAmount());
            }else {
                viewHolder.tv_money_oriamount.setText("-");
            }
            viewHolder.rl_money_oriamount.setVisibility(View.VISIBLE);
        }else if (!StringUtils.isEmpty(billinfo.getDisResource())&&billinfo.getDisResource().equals("1")){
            viewHolder.tv_get_now.setText("活动");
            viewHolder.tv_get_now.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(billinfo.getOriAmount()+"")){
                viewHolder.tv_money_oriamount.setText("￥"+billinfo.getOriAmount());
            }else {
                viewHolder.tv_money_oriamount.setText("-");
            }
            viewHolder.rl_money_oriamount.setVisibility(View.VISIBLE);
        }else {
            // The hidden original price is still reset to "-" so a recycled holder does not keep
            // an earlier row's value.
            viewHolder.tv_money_oriamount.setText("-");
            viewHolder.tv_get_now.setVisibility(View.GONE);
            viewHolder.rl_money_oriamount.setVisibility(View.GONE);
        }
        // The amount paid is shown as an outgoing sum with a leading minus. For example, 12.5 is
        // displayed as "-12.5".
        if (!StringUtils.isEmpty(billinfo.getActualAmount()+"")){
            viewHolder.tv_money.setText("-"+billinfo.getActualAmount());
        }else {
            viewHolder.tv_money.setText("-");
        }
        // These three fields are copied as they are, with no formatting or fallback text.
        viewHolder.tv_recharge_card.setText(billinfo.getNote());
        viewHolder.tv_travel_starttime.setText(billinfo.getTransTime());
        viewHolder.tv_deduction_endtime.setText(billinfo.getPayTime());
        // Glide loads the record's icon into the holder's image and uses the gray circle drawable
        // if the load fails. Because the same target view is reused, a recycled row's earlier
        // request is replaced.
        Glide.with(context)
                .load(billinfo.getIcon())
                .error(R.drawable.gray_circle)
                .into(viewHolder.iv_head);

        // Only the whole row is clickable here, and it reports the bound position and record.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, v, billinfo);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // Gives zero rows for both a null and an empty list.
        if (showData!=null&&showData.size()>0){
            return showData.size();
        }else {
            return 0;
        }
    }

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The original-price text sits inside rl_money_oriamount, so hiding the parent layout hides
     * the price and its surroundings together.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private SnImageView iv_head;
        private TextView tv_recharge_card;//备注
        private TextView tv_get_now;//优惠来源（优惠券/活动）
        private TextView tv_travel_starttime;//交易时间
        private TextView tv_deduction_endtime;//支付时间
        private TextView tv_money;//实付金额
        private RelativeLayout rl_money_oriamount;
        private TextView tv_money_oriamount;//原价金额
        public MyViewHolder(View view) {
            super(view);
            iv_head = (SnImageView) view.findViewById(R.id.iv_head);//图标
            tv_recharge_card = (TextView) view.findViewById(R.id.tv_recharge_card);//备注
            tv_get_now = (TextView) view.findViewById(R.id.tv_get_now);//优惠来源
            tv_travel_starttime = (TextView) view.findViewById(R.id.tv_travel_starttime);//交易时间
            tv_deduction_endtime = (TextView) view.findViewById(R.id.tv_deduction_endtime);//支付时间
            tv_money = (TextView) view.findViewById(R.id.tv_money);//实付金额
            tv_money_oriamount = (TextView) view.findViewById(R.id.tv_money_oriamount);//原价金额
            rl_money_oriamount = (RelativeLayout) view.findViewById(R.id.rl_money_oriamount);//原价金额父布局
        }
    }

    /**
     * Receives the row's bound position, the clicked row view and its bill record.
     */
    public interface RvOnItemClickListener {
        void onClick(int position, View view, BillPageQueryBean.DataListBean dataEntity);
    }
}
