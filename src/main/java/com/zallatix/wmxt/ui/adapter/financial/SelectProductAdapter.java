/*
 * Lists financial product beans one row each, filling a single TextView with the product name and
 * reusing row views through a holder stored in the view's tag.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.wmxt.R;

import com.zallatix.wmxt.model.financial.JrjgProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Product rows of SelectProductDialog, one product name per row. getItemId returns the position,
 * which the dialog uses to look the bean up.
 */
public class SelectProductAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so getCount and getView work before setData is first called.
     */
    private List<JrjgProductBean> data = new ArrayList<>();

    public SelectProductAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<JrjgProductBean> list) {
        // A null list becomes an empty one. Otherwise the caller's list is kept by reference, so
        // later edits need another setData or notifyDataSetChanged.
        data = list == null ? new ArrayList<JrjgProductBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates and looks up its TextView, while a recycled row takes its holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_product, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(data.get(position).getProductName());
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }
}
