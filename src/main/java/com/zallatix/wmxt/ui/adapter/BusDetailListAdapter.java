/*
 * Draws a bus line as a vertical strip in which even rows are stations and odd rows are the gaps
 * between neighbouring stations, so n stations make 2n-1 rows. Station data comes from setBUsInfo
 * and live bus positions come from setBusList. Each bind counts the buses sitting on a station row
 * or travelling in a gap row, shows a bus icon, and adds a count when there is more than one.
 * setCurrentBusItemName highlights the station whose name matches, and all three setters redraw
 * every row. The adapter itself is the click listener of every row view and reports the row index
 * stored in the view tag.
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
import com.zallatix.wmxt.model.GetLineBusListBean;
import com.zallatix.wmxt.model.GetLineDetailBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BusDetailListAdapter extends RecyclerView.Adapter<BusDetailListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;

    public BusDetailListAdapter(Context context) {
        this.context = context;
    }

    private List<GetLineDetailBean.StationListBean> showData = new ArrayList<>();
    private List<GetLineBusListBean> busList = new ArrayList<>();
    private String currentBusItemName = "";

    /**
     * Replaces the station list. A null list gives zero rows through getItemCount.
     */
    public void setBUsInfo(List<GetLineDetailBean.StationListBean> scenseInfos) {
        showData = scenseInfos;
        notifyDataSetChanged();
    }

    /**
     * Must not be null while rows exist, because onBindViewHolder calls size on it.
     */
    public void setBusList(List<GetLineBusListBean> scenseInfos) {
        busList = scenseInfos;
        notifyDataSetChanged();
    }

    /**
     * An empty name turns highlighting off. Otherwise the station name must match exactly.
     */
    public void setCurrentBusItemName(String currentBusItemName) {
        this.currentBusItemName = currentBusItemName;
        notifyDataSetChanged();
    }

    //条目点击回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BusDetailListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bus_detail_item, parent, false);
        BusDetailListAdapter.ViewHolder viewHolder = new BusDetailListAdapter.ViewHolder(view);
        // One listener is attached per inflated view. The index it reports comes from the tag
        // written in onBindViewHolder, so it stays correct when the view is reused.
        view.setOnClickListener(this);//设置整个Item的点击事件
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView bus_num_tv;
        ImageView bus_iv;
        View line1, line2;
        ImageView start_end_iv;
        ImageView  zhan_iv;
        TextView zhan_num_tv, zhan_name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            bus_num_tv = itemView.findViewById(R.id.bus_num_tv);
            bus_iv = itemView.findViewById(R.id.bus_iv);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            start_end_iv = itemView.findViewById(R.id.start_end_iv);
            zhan_iv = itemView.findViewById(R.id.zhan_iv);
            zhan_num_tv = itemView.findViewById(R.id.zhan_num_tv);
            zhan_name_tv = itemView.findViewById(R.id.zhan_name_tv);
        }
    }

    @Override
    public void onBindViewHolder(BusDetailListAdapter.ViewHolder holder, int position) {
        // Row 0 is the first station, drawn with the start icon and no line above it. With a
        // single station the count is 1 and this branch wins, so the lone station gets the start
        // icon.
        if (position == 0) {
            holder.start_end_iv.setVisibility(View.VISIBLE);
            holder.start_end_iv.setImageResource(R.mipmap.start_station_icon);
            holder.line1.setVisibility(View.INVISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
            holder.zhan_iv.setVisibility(View.INVISIBLE);
            holder.zhan_num_tv.setVisibility(View.VISIBLE);
            holder.zhan_name_tv.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            holder.start_end_iv.setVisibility(View.VISIBLE);
            holder.start_end_iv.setImageResource(R.mipmap.end_station_icon);
            holder.line1.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.INVISIBLE);
            holder.zhan_iv.setVisibility(View.INVISIBLE);
            holder.zhan_num_tv.setVisibility(View.VISIBLE);
            holder.zhan_name_tv.setVisibility(View.VISIBLE);
        } else {
            // Odd rows are gaps: only the connecting lines show, and the station number and name
            // are hidden.
            if (position % 2 == 1) {
                holder.start_end_iv.setVisibility(View.INVISIBLE);
                holder.line1.setVisibility(View.VISIBLE);
                holder.line2.setVisibility(View.VISIBLE);
                holder.zhan_iv.setVisibility(View.INVISIBLE);
                holder.zhan_num_tv.setVisibility(View.INVISIBLE);
                holder.zhan_name_tv.setVisibility(View.INVISIBLE);
            } else {
                holder.start_end_iv.setVisibility(View.INVISIBLE);
                holder.line1.setVisibility(View.VISIBLE);
                holder.line2.setVisibility(View.VISIBLE);
                holder.zhan_iv.setVisibility(View.VISIBLE);
                holder.zhan_num_tv.setVisibility(View.VISIBLE);
                holder.zhan_name_tv.setVisibility(View.VISIBLE);
            }
        }
        // The station used for every row is showData at position / 2. For a gap row this is the
        // station above it, so row 3 uses station 1.
        if (!StringUtils.isEmpty(currentBusItemName)&& currentBusItemName.equals(showData.get(position / 2).getChStationName())) {
            holder.zhan_num_tv.setTextColor(context.getResources().getColor(R.color.menu_blue));
            holder.zhan_name_tv.setTextColor(context.getResources().getColor(R.color.menu_blue));
        } else {
            holder.zhan_num_tv.setTextColor(context.getResources().getColor(R.color.busline_black_tv_color));
            holder.zhan_name_tv.setTextColor(context.getResources().getColor(R.color.busline_black_tv_color));
        }

        // Numbers are 1-based, so row 4 shows station "3".
        holder.zhan_num_tv.setText("" + (position / 2 + 1));//站数
        holder.zhan_name_tv.setText(showData.get(position / 2).getChStationName());//站名

        // Both bus views are hidden on every bind because holders are reused; the code below turns
        // them back on only where a bus is found.
        holder.bus_num_tv.setVisibility(View.INVISIBLE);
        holder.bus_iv.setVisibility(View.INVISIBLE);
        if (busList.size() > 0) {
            // On a station row, a bus counts when it is flagged as on a station and its istationNo
            // equals position / 2. For example, row 4 matches istationNo 2.
            if (position % 2 == 0) {//站点位置，对比定位位置
                int b = 0;
                for (int i = 0; i < busList.size(); i++) {
                    if (busList.get(i).isIonStation() && busList.get(i).getIstationNo() == position / 2) {
                        b++;
                    }
                }
                if (b > 0) {
                    holder.bus_iv.setVisibility(View.VISIBLE);
                    // The count label appears only when two or more buses share the row, as in
                    // "2辆". A single bus shows the icon alone.
                    if (b > 1) {
                        holder.bus_num_tv.setVisibility(View.VISIBLE);
                        holder.bus_num_tv.setText(b + "辆");
                    }
                }
            } else {//非站点位置
                // On a gap row, a moving bus counts when its istationNo equals (position + 1) / 2,
                // the station below the gap. For example, row 3 matches istationNo 2, meaning a
                // bus between stations 1 and 2.
                int b = 0;
                for (int i = 0; i < busList.size(); i++) {
                    if (!busList.get(i).isIonStation() && busList.get(i).getIstationNo() == ((position + 1) / 2)) {
                        b++;
                    }
                }
                if (b > 0) {
                    holder.bus_iv.setVisibility(View.VISIBLE);
                    if (b > 1) {
                        holder.bus_num_tv.setVisibility(View.INVISIBLE);
                        holder.bus_num_tv.setText(b + "辆");
                    }
                }
            }
        }

        // Written on every bind, so the tag holds an Integer by the time onClick reads it.
        holder.itemView.setTag(position);//将位置传回给外部，以参与外部的点击事件
    }

    @Override
    public int getItemCount() {
        if (showData == null || showData.size() == 0) {//当为空时，返回0
            return 0;
        }
        return showData.size() * 2 - 1;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the row index.
        return position;
    }
}
