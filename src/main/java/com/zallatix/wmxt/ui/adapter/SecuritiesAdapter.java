/*
 * Binds a list of coupon entries to rows of the adapter_securities layout, filling the price, a
 * type label, a description line, the name and a start~end period, and styling a buy button on
 * each row. The adapter keeps the list object it is given: updataList swaps in a new one and
 * addFooterList appends to the current one in place, and both then rebind every row. Each holder
 * records the button's layout background and caption when it is created, and binding falls back to
 * these for codes it has no style for. Row taps always reach the one optional listener; button
 * taps reach it only when the entry's getGetCountIsMax is 0.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.CouponPagerBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class SecuritiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list object, so addFooterList grows the caller's list as well.
     */
    private List<CouponPagerBean.DataListBean> showData;
    private Context context;

    public SecuritiesAdapter(Context mActivity, List<CouponPagerBean.DataListBean> list) {
        context = mActivity;
        showData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_securities, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holder1 = (MyViewHolder) holder;
        final CouponPagerBean.DataListBean dataListBean = showData.get(position);

        // This sets a first caption from getIsBuyCoupon. Any code other than 0 or 1 restores the
        // layout's caption, so a recycled row never keeps an old caption. The getGetCountIsMax
        // block below overwrites the caption again when that code is 0 or 1.
        if(dataListBean.getIsBuyCoupon()==0){
            holder1.tv_get_now.setText("立即领取");
        }else if (dataListBean.getIsBuyCoupon()==1){
            holder1.tv_get_now.setText("立即购买");
        }else {
            holder1.tv_get_now.setText(holder1.defaultGetNowText);
        }

        // A null amount shows "-", because calling toString on it would throw.
        if (dataListBean.getPayMaxAmount() != null) {
            holder1.tv_money.setText(dataListBean.getPayMaxAmount().toString());
        } else {
            holder1.tv_money.setText("-");
        }
        //限制种类（0：不限制；1：只能在打车购买）
        if (!StringUtils.isEmpty(dataListBean.getLimitCategory())&&dataListBean
                .getLimitCategory().equals("0")){
            holder1.tv_currency.setText("乘车劵");
            holder1.tv_manjian.setText("需支付" + dataListBean.getPayMaxAmount() + "元购买" + "\n共" +  dataListBean.getLimitPeopleGetCount() + "张免费乘车劵");
        }else {
            //优惠券类型
            if (dataListBean.getUsageType() == 1) {
                holder1.tv_currency.setText("折扣券");
                holder1.tv_manjian.setText("需支付" + dataListBean.getPayMaxAmount() + "元购买" + "\n共" +  dataListBean.getLimitPeopleGetCount() + "张免费乘车劵");
            } else if (dataListBean.getUsageType() == 2) {
                holder1.tv_currency.setText("-");
                holder1.tv_manjian.setText("需支付" + dataListBean.getPayMaxAmount() + "元购买" + "\n共" +  dataListBean.getLimitPeopleGetCount() + "张免费乘车劵");
            } else {
                holder1.tv_currency.setText("-");
                holder1.tv_manjian.setText("需支付" + dataListBean.getPayMaxAmount() + "元购买" + "\n共" +  dataListBean.getLimitPeopleGetCount() + "张免费乘车劵");
            }
        }


        if (!StringUtils.isEmpty(dataListBean.getName())){
            holder1.tv_youhui.setText(dataListBean.getName());
        }else {
            holder1.tv_youhui.setText("-");
        }

        // The period shows only when both ends are non-empty, joined by "~". If either end is
        // missing, the whole period shows "-".
        if (!StringUtils.isEmpty(dataListBean.getGetCouponStartTime())&&!StringUtils.isEmpty(dataListBean.getGetCouponEndTime())){
            holder1.tv_shiyong.setText(dataListBean.getGetCouponStartTime()+"~"+dataListBean.getGetCouponEndTime());

        }else {
            holder1.tv_shiyong.setText("-");
        }

        // The divider is hidden on the last row only. The else branch is needed because a recycled
        // holder that was last may now be bound to a middle row.
        if(position ==showData.size()-1){
            holder1.iv_view.setVisibility(View.GONE);
        }else {
            holder1.iv_view.setVisibility(View.VISIBLE);
        }

        // Code 0 gives an orange button captioned 立即购买 and code 1 a grey one captioned 已购买. Any
        // other value restores the layout's background and keeps the caption chosen from
        // getIsBuyCoupon.
        if (dataListBean.getGetCountIsMax()==0){//是否已领取（0：可以领取；1：已领取；2：未开始；）

            holder1.tv_get_now.setBackground(context.getResources().getDrawable(R.drawable.bg_round_orange_10r));
            holder1.tv_get_now.setText("立即购买");

        }else if (dataListBean.getGetCountIsMax()==1){
            holder1.tv_get_now.setBackground(context.getResources().getDrawable(R.drawable.bg_round_grey_11r));
            holder1.tv_get_now.setText("已购买");
        }else {
            holder1.tv_get_now.setBackground(holder1.defaultGetNowBackground);
        }


        // The listener gets the position from this binding and the entry as read from the list at
        // tap time.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null)
                    onRvItemClickListener.onClick(position, view, showData.get(position));
            }
        });

        // This checks the entry fetched at bind time, and only code 0 forwards the tap, so for
        // other codes the button does nothing.
        holder1.tv_get_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataListBean.getGetCountIsMax()==0){//是否已领取（0：可以领取；1：已领取；2：未开始；）

                    if (onRvItemClickListener != null) {
                        onRvItemClickListener.onClick(position, view, showData.get(position));
                    }
                }else if (dataListBean.getGetCountIsMax()==1){

                }
            }
        });

    }

    /**
     * All rows are rebound, and later addFooterList calls append to this new list.
     */
    public void updataList(List<CouponPagerBean.DataListBean> list) {
        this.showData = list;
        this.notifyDataSetChanged();
    }

    public void addFooterList(List<CouponPagerBean.DataListBean> list) {
        showData.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return showData.size() > 0 ? showData.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_money;
        TextView tv_currency;
        TextView tv_youhui;
        TextView tv_manjian;
        TextView tv_shiyong;
        TextView tv_get_now;
        View iv_view;
        Drawable defaultGetNowBackground;
        CharSequence defaultGetNowText;

        public MyViewHolder(View view) {
            super(view);
            tv_money = view.findViewById(R.id.tv_money);
            tv_currency = view.findViewById(R.id.tv_currency);
            tv_youhui = view.findViewById(R.id.tv_youhui);
            tv_manjian = view.findViewById(R.id.tv_manjian);
            tv_shiyong = view.findViewById(R.id.tv_shiyong);
            tv_get_now = view.findViewById(R.id.tv_get_now);
            iv_view = view.findViewById(R.id.iv_view);
            // These are read before any binding, so they are the layout's own values, which
            // onBindViewHolder restores for unhandled codes.
            defaultGetNowBackground = tv_get_now.getBackground();
            defaultGetNowText = tv_get_now.getText();
        }
    }

    /**
     * This stays null until setOnRvItemClickListener is called, and both click handlers skip the
     * call while it is null.
     */
    private onRvItemClickListener onRvItemClickListener;

    public interface onRvItemClickListener {
        void onClick(int position, View view, CouponPagerBean.DataListBean data);
    }

    public void setOnRvItemClickListener(SecuritiesAdapter.onRvItemClickListener l) {
        this.onRvItemClickListener = l;
    }
}
