/*
 * Lists the stations of one bus line in a RecyclerView, numbering them from 1, and reports a
 * tapped row through an optional listener. The listener can be set at any time, because the click
 * handler checks it when the tap happens, not when the row is bound.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.GetLineDetailBean;

import java.util.List;

public class ZhanNameAdapter extends RecyclerView.Adapter<ZhanNameAdapter.ViewHolder> {

    private Context context;
    private List<GetLineDetailBean.StationListBean> showData;
    private onRvItemClickListener onRvItemClickListener;


    public ZhanNameAdapter(Context context, List<GetLineDetailBean.StationListBean> dataList) {
        this.context = context;
        this.showData = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_zhanname, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position is zero-based and the int sum is formed before the string join, e.g. position 0
        // with a station named A shows 1:A.
        holder.bus_zhan_tv.setText(position + 1 + ":" + showData.get(position).getChStationName());
        // Each bind sets a new handler that replaces the one from the holder's earlier use. It
        // captures the bound position and looks up the station in showData at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, v, showData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives 0 rows, so onBindViewHolder never reads a null showData.
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }


    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView bus_zhan_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            bus_zhan_tv = (TextView) itemView.findViewById(R.id.bus_zhan_tv);

        }
    }

    public interface onRvItemClickListener {
        void onClick(int position, View view, GetLineDetailBean.StationListBean stationListBean);
    }
}
