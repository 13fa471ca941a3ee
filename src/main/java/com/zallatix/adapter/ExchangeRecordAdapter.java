/*
 * Shows gift exchange orders with the order number, a status label, gift name, quantity, bean
 * price and a picture loaded with Glide. Status 0 reads as awaiting pickup in red, 1 as completed
 * in the default status colour, and any other value as expired in red. A row is inflated once and
 * its views are kept in a ClassHolder tag. Reused rows get every field rewritten on each bind.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.R;
import com.zallatix.bean.ResponseGiftOrdersListlBean;

import java.util.List;

import org.sytalor.utils.StringUtils;

/**
 * 兑换记录
 */
public class ExchangeRecordAdapter extends BaseAdapter {
    /**
     * 上下文环境
     */
    private Context context;
    private List<ResponseGiftOrdersListlBean.OrderItem> showData;
    public int type;

    public ExchangeRecordAdapter(Context context, List<ResponseGiftOrdersListlBean.OrderItem> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int position) {
        return showData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ClassHolder {
        ImageView iv_goods;// 商品图片
        TextView iv_goods_name;// 商品名称
        TextView tv_order_id;// 订单号
        TextView tv_order_status;// 订单状态
        TextView tv_money_count;// 订单价格
        TextView tv_goods_count;// 商品数量

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHolder holder;
        // A reused row brings its holder back from the tag, so findViewById runs only for freshly
        // inflated rows.
        if (convertView != null) {
            holder = (ClassHolder) convertView.getTag();
        } else {
            holder = new ClassHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.exchange_record_item, null);
            holder.tv_order_id=(TextView)convertView.findViewById(R.id.tv_order_id);
            holder.tv_order_status=(TextView)convertView.findViewById(R.id.tv_order_status);
            holder.iv_goods = (ImageView)convertView.findViewById(R.id.iv_goods);
            holder.tv_goods_count=(TextView)convertView.findViewById(R.id.tv_goods_count);
            holder.tv_money_count=(TextView)convertView.findViewById(R.id.tv_money_count);
            holder.iv_goods_name=(TextView)convertView.findViewById(R.id.iv_goods_name);
            convertView.setTag(holder);
        }
        // A position at or past the list end returns the row without filling it, rather than
        // reading outside the list.
        if (position < showData.size()) {
            ResponseGiftOrdersListlBean.OrderItem giftItem = showData.get(position);
            holder.tv_order_id.setText(giftItem.orderno);
            // Each status branch sets both text and colour, so a reused row never mixes labels and
            // colours from different orders.
            if(giftItem.status == 0){
                holder.tv_order_status.setText("待自提");
                holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.red));
            }else if(giftItem.status == 1){
                holder.tv_order_status.setText("已完成");
                holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.status_default_color));
            }else{
                holder.tv_order_status.setText("已过期");
                holder.tv_order_status.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.iv_goods_name.setText(giftItem.giftName);
            holder.tv_goods_count.setText(giftItem.quantity);
            // beans is parsed as a double and then cut to an int, e.g. "120.0" reads "120" and
            // "99.9" reads "99". A value that is not a number throws NumberFormatException, and
            // null throws NullPointerException.
            holder.tv_money_count.setText((int)Double.parseDouble(giftItem.beans)+"");
            // Only the second picture URL is loaded, so picurls needs at least two entries.
            // Otherwise iv_goods is cleared.
            if (context != null && giftItem.picurls != null && giftItem.picurls.size() > 1 && !StringUtils.isEmpty(giftItem.picurls.get(1))) { // 加载图片
                // Glide.with(context) ties the load to that context's lifecycle; both branches are
                // skipped entirely when context is null.
                Glide.with(context).load(giftItem.picurls.get(1)).into(holder.iv_goods);
            } else if (context != null) {
                Glide.with(context).load((String) null).into(holder.iv_goods);
            }
        }
        return convertView;
    }
}
