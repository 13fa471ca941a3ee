/*
 * Shows search-result news entries from ResponseGetSearchTopsBean.GetNewsInfo as rows, each with a
 * title and with a titleimg value handed to GlobalVarible.kjb.display. Rows are inflated from the
 * stored context and recycled via a ClassHolder tag. The data list is held by reference, so
 * changes the caller makes to it appear on the next redraw.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseGetSearchTopsBean;
import com.zallatix.common.GlobalVarible;

import java.util.List;

public class SearchNewsItemAdapter extends BaseAdapter {
    private Context context;
    private List<ResponseGetSearchTopsBean.GetNewsInfo> showData;

    public SearchNewsItemAdapter(Context context, List<ResponseGetSearchTopsBean.GetNewsInfo> showData) {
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
        // Only a new row is inflated and has its views looked up; a recycled row gets its cached
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.nrb_main_news_item,null);
            holder = new ClassHolder();
            holder.iv = (TextView) convertView.findViewById(R.id.iv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ClassHolder) convertView.getTag();
        }
        ResponseGetSearchTopsBean.GetNewsInfo info =showData.get(position);
        // Runs on every bind, recycled or not, so a reused row is handed the current entry's
        // titleimg instead of keeping the old one.
        GlobalVarible.kjb.display(holder.iv, info.titleimg);
        holder.tv.setText(info.title);
        return convertView;
    }

    /**
     * Holds the row's two views so recycled rows skip findViewById.
     */
    public class ClassHolder {
        TextView iv;
        TextView tv;
    }
}
