/*
 * Lists the buses running on a line, one row per GetLineBusListBean from setBusList. Each row
 * shows the bus id, its distance from the user, how many stations it is from the waiting station,
 * the distance and minutes to get there, and the station it is at or heading to. Each bind picks
 * one of three display states from the waiting station count and the on-station flag, then formats
 * the distances and the time. The adapter is itself the click listener of every row view and
 * reports the row index saved in the view tag.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.GetLineBusListBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BusDetailListItemAdapter extends RecyclerView.Adapter<BusDetailListItemAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;

    public BusDetailListItemAdapter(Context context) {
        this.context = context;
    }

    private List<GetLineBusListBean> busList = new ArrayList<>();
    private String currentBusItemName = "";

    /**
     * Replaces the list and redraws all rows. The list must not be null, because getItemCount
     * reads its size.
     */
    public void setBusList(List<GetLineBusListBean> scenseInfos) {
        busList = scenseInfos;
        notifyDataSetChanged();
    }

    /**
     * Stores the name without calling notifyDataSetChanged.
     */
    public void setCurrentBusItemName(String currentBusItemName) {
        this.currentBusItemName = currentBusItemName;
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
    public BusDetailListItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_bus_detail_list, parent, false);
        BusDetailListItemAdapter.ViewHolder viewHolder = new BusDetailListItemAdapter.ViewHolder(view);
        // One listener per inflated view. The index it reports comes from the tag written on each
        // bind.
        view.setOnClickListener(this);//设置整个Item的点击事件
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView bus_id_tv, bus_distance_tv, juli_tv, next_station_tv, zhandian_tv, minute_tv, distance_tv;
        LinearLayout next_station_layout, distance_minute_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            bus_id_tv = itemView.findViewById(R.id.bus_id_tv);
            bus_distance_tv = itemView.findViewById(R.id.bus_distance_tv);
            juli_tv = itemView.findViewById(R.id.juli_tv);
            next_station_tv = itemView.findViewById(R.id.next_station_tv);
            zhandian_tv = itemView.findViewById(R.id.zhandian_tv);
            minute_tv = itemView.findViewById(R.id.minute_tv);
            distance_tv = itemView.findViewById(R.id.distance_tv);
            next_station_layout = itemView.findViewById(R.id.next_station_layout);
            distance_minute_layout = itemView.findViewById(R.id.distance_minute_layout);
        }
    }

    @Override
    public void onBindViewHolder(BusDetailListItemAdapter.ViewHolder holder, int position) {

        GetLineBusListBean bean = busList.get(position);

        holder.bus_id_tv.setText(bean.getChBusId());
        // A count of 0 with the bus on a station is the arrived state. It shows "到站" in the title
        // colour and hides both detail layouts.
        if (bean.getWaitingStationNum() == 0) {
            if (bean.isIonStation()) {
                holder.juli_tv.setText("到站");
                holder.juli_tv.setTextColor(context.getResources().getColor(R.color.main_title_color));
                holder.distance_minute_layout.setVisibility(View.GONE);
                holder.next_station_layout.setVisibility(View.GONE);
            }
        } else if (bean.getWaitingStationNum() == 1 && !bean.isIonStation()) {
            holder.juli_tv.setText("即将到站");
            holder.juli_tv.setTextColor(context.getResources().getColor(R.color.main_title_color));
            holder.distance_tv.setTextColor(context.getResources().getColor(R.color.main_title_color));
            holder.minute_tv.setTextColor(context.getResources().getColor(R.color.main_title_color));

            holder.distance_minute_layout.setVisibility(View.VISIBLE);
            holder.next_station_layout.setVisibility(View.GONE);
        } else {
            holder.distance_minute_layout.setVisibility(View.VISIBLE);
            holder.next_station_layout.setVisibility(View.VISIBLE);
            holder.juli_tv.setTextColor(context.getResources().getColor(R.color.bus_default_text_color));
            holder.distance_tv.setTextColor(context.getResources().getColor(R.color.bus_default_text_color));
            holder.minute_tv.setTextColor(context.getResources().getColor(R.color.bus_default_text_color));

            // Positive counts read as stations still to go, so 3 gives "3站". Negative counts read
            // as stations already passed, so -2 gives "已过2站".
            if (bean.getWaitingStationNum() > 0) {
                holder.juli_tv.setText(bean.getWaitingStationNum() + "站");
            } else {
                holder.juli_tv.setText("已过" + Math.abs(bean.getWaitingStationNum()) + "站");
            }

        }


        // A value of -1 marks a missing distance and clears the text. Below 1000 metres the value
        // is cut to whole metres, so 850.7 gives "/850米". From 1000 up it is divided by 1000 and
        // shown with one decimal, so 1500 gives "/1.5公里".
        if (bean.getWaitingDistanceInMeter() != -1) {//waitingDistance
            if (bean.getWaitingDistanceInMeter() < 1000) {
                holder.distance_tv.setText("/" + (int) (bean.getWaitingDistanceInMeter()) + "米");
            } else {
                // String.format uses the default locale, so the decimal separator follows the
                // device setting.
                holder.distance_tv.setText("/" + String.format("%.1f", bean.getWaitingDistanceInMeter() / 1000) + "公里");
            }
        } else {
            holder.distance_tv.setText("");
        }

        // Uses the same metre and kilometre formatting without the leading slash, so 2300 gives
        // "2.3公里".
        if (bean.getFromMeDistanceInMeter() != -1) {//fromMeDistance
            if (bean.getFromMeDistanceInMeter() < 1000) {
                holder.bus_distance_tv.setText((int) (bean.getFromMeDistanceInMeter()) + "米");
            } else {
                holder.bus_distance_tv.setText(String.format("%.1f", bean.getFromMeDistanceInMeter() / 1000) + "公里");
            }
        }

        // Only positive minutes are written. Zero or negative clears the text.
        if (bean.getWaitingMinutes() > 0) {//waitingMinutes
            holder.minute_tv.setText(bean.getWaitingMinutes() + "分");
        } else {
            holder.minute_tv.setText("");
        }

        // The station text and its label are written only when a station name is present, else cleared.
        if (!StringUtils.isEmpty(bean.getChStationName())) {//名字不为空
            holder.zhandian_tv.setText(bean.getChStationName());
            // The label reads "到站" when the bus is at the named station and "下一站" when it is
            // heading there.
            if (bean.isIonStation()) {//true:为站点；false：为非站点
                holder.next_station_tv.setText("到站");
            } else {
                holder.next_station_tv.setText("下一站");
            }
        } else {
            holder.zhandian_tv.setText("");
            holder.next_station_tv.setText("");
        }
        holder.itemView.setTag(position);//将位置传回给外部，以参与外部的点击事件
    }

    @Override
    public int getItemCount() {
        // Row count is the size of busList.
        return busList.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The tag set in onBindViewHolder is an Integer, so the cast holds for any bound row.
            onItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
