/*
 * Binds a user's coupons into RecyclerView rows. Each row shows a fixed use count, a label pair
 * picked by usageType, the coupon name, the validity range and a status badge. The list is held by
 * reference; updataList replaces it and addFooterList appends to it in place, both followed by a
 * full rebind. One listener, set through setOnRvItemClickListener, receives taps on the whole row
 * and, only for status 0, taps on the badge; with no listener set, taps do nothing.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.UserCouponPagerBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class CouponDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so addFooterList also grows the list the caller handed over; it must be
     * non-null because getItemCount and onBindViewHolder read it without a check.
     */
    private List<UserCouponPagerBean.DataListBean> showData;
    private onRvItemClickListener onRvItemClickListener;
    private Context context;

    public CouponDetailAdapter(Context mActivity,
                             List<UserCouponPagerBean.DataListBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_coupon_detail_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final UserCouponPagerBean.DataListBean bean = showData.get(position);
        myHolder.tv_number.setText("1次");
        // usageType 0, 1 and 2 all set the same two texts; any other value leaves both views as an
        // earlier bind of this recycled holder left them.
        if (bean.getSpcCouponResp().getUsageType()==0) {
            myHolder.tv_currency.setText("乘车劵");
            myHolder.tv_manjian.setText("一分钱乘车");
        } else  if (bean.getSpcCouponResp().getUsageType()==1) {
            myHolder.tv_currency.setText("乘车劵");
            myHolder.tv_manjian.setText("一分钱乘车");
        } else  if (bean.getSpcCouponResp().getUsageType()==2) {
            myHolder.tv_currency.setText("乘车劵");
            myHolder.tv_manjian.setText("一分钱乘车");
        }
        // An empty name is shown as a dash so the row never keeps a previous coupon's name.
        if(!StringUtils.isEmpty(bean.getSpcCouponResp().getName() )){
            myHolder.tv_youhui.setText(bean.getSpcCouponResp().getName());
        } else {
            myHolder.tv_youhui.setText("-");
        }
        // Start A and end B display as A~B; if either end is empty a single dash is shown instead.
        if(!StringUtils.isEmpty(bean.getEffectTimeStart() )&& !StringUtils.isEmpty(bean.getEffectTimeEnd() )){
            myHolder.tv_shiyong.setText(bean.getEffectTimeStart() +"~"+bean.getEffectTimeEnd());
        } else {
            myHolder.tv_shiyong.setText("-");
        }
        // Hides the divider under the last row: with five coupons, position 4 gets GONE while
        // positions 0 to 3 keep it visible.
        if(position == showData.size()-1){
            myHolder.iv_view.setVisibility (View.GONE);
        } else {
            myHolder.iv_view.setVisibility (View.VISIBLE);
        }
      // Status picks badge text and background: 0 is usable on orange, 1 used, 2 not yet effective
      // and 3 expired on grey; any other value keeps whatever the badge showed before.
      if(bean.getStatus() ==0){
          myHolder.tv_get_now.setBackground(context.getResources().getDrawable(R.drawable.bg_round_orange_10r));
          myHolder.tv_get_now.setText("可使用");
      } else if(bean.getStatus()==1){
          myHolder.tv_get_now.setBackground(context.getResources().getDrawable(R.drawable.bg_round_grey_11r));
          myHolder.tv_get_now.setText("已使用");
      }else if(bean.getStatus()==2){
          myHolder.tv_get_now.setBackground(context.getResources().getDrawable(R.drawable.bg_round_grey_11r));
          myHolder.tv_get_now.setText("未生效");
      }else if(bean.getStatus()==3){
          myHolder.tv_get_now.setBackground(context.getResources().getDrawable(R.drawable.bg_round_grey_11r));
          myHolder.tv_get_now.setText("已过期");
      }
        // The position is fixed at bind time, while the bean handed on is read from showData when
        // the tap happens.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener!=null){
                    onRvItemClickListener.onClick(position,v,showData.get(position));
                }
            }
        });
        myHolder.tv_get_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a usable coupon forwards a badge tap to the listener; for every other
                // status the tap does nothing.
                if (bean.getStatus()==0){
                    if (onRvItemClickListener!=null){
                        onRvItemClickListener.onClick(position,v,showData.get(position));
                    }
                }else {
                    if (bean.getStatus()==1||bean.getStatus()==2){

                    }else if (bean.getStatus()==3){


                    }
                }
            }
        });

    }




    public void updataList(List<UserCouponPagerBean.DataListBean> dataList){
        this.showData = dataList;
        notifyDataSetChanged();
    }

    public void addFooterList(List<UserCouponPagerBean.DataListBean> dataList){
        // Appends to the current list object, so the caller's list grows as well; every row is
        // rebound, not only the new ones.
        this.showData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnRvItemClickListener(CouponDetailAdapter.onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Always equals showData.size(); an empty list yields zero rows.
        return showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number,tv_currency,tv_youhui,tv_manjian,tv_shiyong,tv_get_now;
        View iv_view;
        public MyViewHolder(View view) {
           super(view);
           tv_number = (TextView) view.findViewById(R.id.tv_number);
           tv_currency = (TextView) view.findViewById(R.id.tv_currency);
           tv_youhui = (TextView) view.findViewById(R.id.tv_youhui);
           tv_manjian = (TextView) view.findViewById(R.id.tv_manjian);
           tv_shiyong = (TextView) view.findViewById(R.id.tv_shiyong);
           tv_get_now = (TextView) view.findViewById(R.id.tv_get_now);
           iv_view = view.findViewById(R.id.iv_view);
        }
    }
    /**
     * Callback receiving the tapped position, the view that was tapped (row or badge) and the
     * coupon at that position.
     */
    public interface onRvItemClickListener{
        void onClick(int pos, View view, UserCouponPagerBean.DataListBean bean);
    }
}
