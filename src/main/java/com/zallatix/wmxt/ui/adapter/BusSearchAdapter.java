/*
 * Shows bus search results, where each entry is either a line or a station. Type 0 rows get the
 * line icon and read as the line number, "路", "方向" and the terminal station. Any other type gets
 * the station icon and the station name. The list comes from the constructor or a later update,
 * each of which redraws all rows. Taps go to an optional listener with the index, the tapped view
 * and the entry.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.BusSearchListBean;

import java.util.List;

public class BusSearchAdapter extends RecyclerView.Adapter<BusSearchAdapter.ViewHolder> {
    private Context context;
    private List<BusSearchListBean.SearchResultInfo> showData;
    private onRvItemClickListener onRvItemClickListener;

    public BusSearchAdapter(Context context, List<BusSearchListBean.SearchResultInfo> dataList) {
        this.context = context;
        this.showData = dataList;
    }

    @Override
    public BusSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_search_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        ImageView iv_type;

        public ViewHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.tv_content_item);
            iv_type = (ImageView) view.findViewById(R.id.iv_type);
        }
    }

    @Override
    public void onBindViewHolder(BusSearchAdapter.ViewHolder holder, final int position) {
        BusSearchListBean.SearchResultInfo info = showData.get(position);
        // Only type 0 is drawn as a line; every other value falls through to the station layout.
        if (info.type == 0) {
            holder.iv_type.setImageResource(R.mipmap.search_lu_icon);
            holder.contentView.setText(info.chLineID + "路" + " 方向 " + info.endStationName);
        } else {
            holder.iv_type.setImageResource(R.mipmap.saerch_zhan_icon);
            holder.contentView.setText(info.chStationName);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    // The entry is read from showData at tap time, using the index captured at
                    // bind, so it comes from whichever list is current when the tap happens.
                    onRvItemClickListener.onClick(position, v, showData.get(position));
                }
            }
        });
    }

    public void updataList(List<BusSearchListBean.SearchResultInfo> dataList) {
        showData = dataList;
        notifyDataSetChanged();
    }

    public void addFooterList(List<BusSearchListBean.SearchResultInfo> dataList) {
        showData = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so showData may be null until a list arrives
        // without breaking the count.
        if (showData != null && showData.size() > 0) {
            return showData.size();
        }
        return 0;
    }

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    public interface onRvItemClickListener {
        void onClick(int pos, View view, BusSearchListBean.SearchResultInfo info);
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the row index.
        return position;
    }
}
