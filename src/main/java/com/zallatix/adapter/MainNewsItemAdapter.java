/*
 * Binds news entries to rows of nrb_main_news_item, showing each entry's title and handing its
 * titleimg, with the iv view, to GlobalVarible.kjb.display. The ClassHolder kept in each row's tag
 * lets recycled rows skip findViewById.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseGetMainNewsBean;
import com.zallatix.common.GlobalVarible;

import java.util.List;

public class MainNewsItemAdapter extends BaseAdapter {
    private Context context;
    private List<ResponseGetMainNewsBean.GetNewsInfo>  showData;

    public MainNewsItemAdapter(Context context, List<ResponseGetMainNewsBean.GetNewsInfo> showData) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout parameters are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.nrb_main_news_item, null);
            holder = new ClassHolder();
            // iv is declared as a TextView in the holder, so R.id.iv in nrb_main_news_item must be a
            // TextView or this cast throws ClassCastException.
            holder.iv = (TextView) convertView.findViewById(R.id.iv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        ResponseGetMainNewsBean.GetNewsInfo info = showData.get(position);

        // The title image field is passed to display with a TextView target, not an ImageView.
        GlobalVarible.kjb.display(holder.iv, info.titleimg);

        // The title is set on every bind, so a recycled row never shows the previous entry's
        // title.
        holder.tv.setText(info.title);
        return convertView;
    }

    public class ClassHolder {
        TextView iv;
        TextView tv;
    }
}
