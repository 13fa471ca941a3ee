/*
 * Fills grid cells from ResponseBeansDetailBean.BeansDeatilInfo entries, showing each entry's
 * description and its changevalue formatted according to the public type field. The caller sets
 * type directly, and getView reads it on every bind, so a change shows once the grid redraws.
 * Cells are inflated from the stored context and recycled through a ClassHolder tag that holds six
 * views, though only the name and price views are written here.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseBeansDetailBean;

import java.util.List;

public class ShoppingDetailGridAdapter extends BaseAdapter {
    private Context context;
    private List<ResponseBeansDetailBean.BeansDeatilInfo> showData;
    /**
     * Public and not set by the constructor, so it starts at 0; only the value 2 changes how
     * prices are formatted.
     */
    public int type;

    public ShoppingDetailGridAdapter(Context context, List<ResponseBeansDetailBean.BeansDeatilInfo> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int arg0) {
        return showData.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ClassHolder holder = null;
        if (convertView == null) {
            holder = new ClassHolder();
            convertView =LayoutInflater.from(context).inflate(R.layout.shopping_grid_item, null);
            holder.iv_shopping_pic = (ImageView) convertView.findViewById(R.id.iv_shopping_pic);
            holder.tv_shopping_name = (TextView) convertView.findViewById(R.id.tv_shopping_name);
            holder.tv_shopping_price = (TextView) convertView.findViewById(R.id.tv_shopping_price);
            holder.iv_shopping_num_increase = (ImageView) convertView.findViewById(R.id.iv_shopping_num_increase);
            holder.tv_shopping_num = (TextView) convertView.findViewById(R.id.tv_shopping_num);
            holder.iv_shopping_num_decrease = (ImageView) convertView.findViewById(R.id.iv_shopping_num_decrease);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        ResponseBeansDetailBean.BeansDeatilInfo beansDeatilInfo=showData.get(position);
        holder.tv_shopping_name.setText(beansDeatilInfo.description);
        // With type 2 the value is shown as it is. With any other type a plus sign is prepended,
        // so a changevalue of 50 appears as "+50".
        if(type==2){
            holder.tv_shopping_price.setText(beansDeatilInfo.changevalue);
        }else{
            holder.tv_shopping_price.setText("+"+beansDeatilInfo.changevalue);
        }
        return convertView;
    }

    /**
     * Cached views for one cell; getView looks up the picture and quantity views but never writes
     * to them.
     */
    public class ClassHolder {
        ImageView iv_shopping_pic;
        TextView tv_shopping_name;
        TextView tv_shopping_price;
        ImageView iv_shopping_num_increase;
        TextView tv_shopping_num;
        ImageView iv_shopping_num_decrease;
    }
}
