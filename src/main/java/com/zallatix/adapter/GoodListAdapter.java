/*
 * Shows gifts as rows with a picture, name and bean price. A row is inflated once and its views
 * are kept in a ClassHolder tag for reuse. getItem returns the position rather than the gift, so
 * callers read the gift from their own list.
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
import com.zallatix.bean.ResponseGiftListlBean;

import java.util.List;

import org.sytalor.utils.StringUtils;

/**
 * 商品列表适配器
 */
public class GoodListAdapter extends BaseAdapter {
    /**
     * 上下文环境
     */
    private Context context;
    private List<ResponseGiftListlBean.GiftItem> showData;
    public int type;

    public GoodListAdapter(Context context, List<ResponseGiftListlBean.GiftItem> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer position, not the GiftItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ClassHolder {
        ImageView iv_good_pic;
        TextView tv_goods_name;
        TextView tv_goods_value;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHolder holder;
        if (convertView != null) {
            holder = (ClassHolder) convertView.getTag();
        } else {
            holder = new ClassHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_item, null);
            holder.iv_good_pic = (ImageView) convertView.findViewById(R.id.iv_good_pic);
            holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.tv_goods_value = (TextView) convertView.findViewById(R.id.tv_goods_value);

            convertView.setTag(holder);
        }
        // Positions at or past the list end leave the row unfilled instead of reading outside the
        // list.
        if (position < showData.size()) {
            ResponseGiftListlBean.GiftItem giftItem = showData.get(position);
            // Only the second picture URL is used, so picurl needs at least two entries. Otherwise
            // iv_good_pic is cleared.
            if (context != null && giftItem.picurl != null && giftItem.picurl.size() > 1 && !StringUtils.isEmpty(giftItem.picurl.get(1))) { // 加载图片
                Glide.with(context).load(giftItem.picurl.get(1)).into(holder.iv_good_pic);
            } else {
                // Cancelling the pending Glide request as well as dropping the drawable stops a
                // slow earlier load from finishing into a reused row.
                Glide.clear(holder.iv_good_pic);
                holder.iv_good_pic.setImageDrawable(null);
            }
            holder.tv_goods_name.setText(giftItem.name);
            // The price is followed by the bean unit, e.g. beans 300 reads "300豆".
            holder.tv_goods_value.setText(giftItem.beans + "豆");
        }


        return convertView;
    }
}
