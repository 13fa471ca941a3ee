/*
 * Lists the bus lines passing a stop: the line number with 路, the end station as direction, and,
 * when a latest bus is known, its waiting minutes, distance and stations away. Values of -1 for
 * distance or station count, and zero or negative minutes, leave that field blank. Tapping a row
 * opens BusDetailActivity with the line id, direction and end station as extras.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.GetPassingLinesBean;
import com.zallatix.wmxt.ui.busline.BusDetailActivity;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class ItemAMapRouteAdapter extends RecyclerView.Adapter<ItemAMapRouteAdapter.ViewHolder> {
    private List<GetPassingLinesBean> beans;
    private Context context;

    public ItemAMapRouteAdapter(Context context, List<GetPassingLinesBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void updataList(List<GetPassingLinesBean> lists) {
        this.beans = lists;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_right_busline, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GetPassingLinesBean bean = beans.get(position);
        holder.title_tv.setText(bean.getChLineID() + "路");
        holder.fangxiang_tv.setText(bean.getEndStation());

        // Set on every bind so recycled rows always show the start icon.
        holder.xianlu_start_iv.setImageResource(R.mipmap.xianlu_star);
        if (bean.getLatestBus() != null) {
            // Only positive minutes are shown, e.g. 5 gives "5分"; zero or less leaves the text
            // empty.
            if (bean.getLatestBus().getWaitingMinutes() > 0) {
                holder.time_tip.setText(bean.getLatestBus().getWaitingMinutes() + "分");
            } else {
                holder.time_tip.setText("");
            }

            // -1 means the distance is unknown and blanks the field.
            if (bean.getLatestBus().getWaitingDistanceInMeter() != -1) {
                // This reads time_tip as set just above, so the minutes must be bound first; a
                // non-empty time adds a "/" separator so the row reads like "5分/800m".
                if (!StringUtils.isEmpty(holder.time_tip.getText().toString())) {
                    // Under 1000 the value is shown as whole meters after the int cast; otherwise
                    // it is divided by 1000 and printed with one decimal, e.g. 2360 gives "2.4km",
                    // using the device's default locale for the decimal separator.
                    if (bean.getLatestBus().getWaitingDistanceInMeter() < 1000) {
                        holder.distance_tv.setText("/" + ((int) (bean.getLatestBus().getWaitingDistanceInMeter())) + "m");
                    } else {
                        holder.distance_tv.setText("/" + String.format("%.1f", bean.getLatestBus().getWaitingDistanceInMeter() / 1000) + "km");
                    }
                } else {
                    if (bean.getLatestBus().getWaitingDistanceInMeter() < 1000) {
                        holder.distance_tv.setText(((int) (bean.getLatestBus().getWaitingDistanceInMeter())) + "m");
                    } else {
                        holder.distance_tv.setText(String.format("%.1f", bean.getLatestBus().getWaitingDistanceInMeter() / 1000) + "km");
                    }
                }
            } else {
                holder.distance_tv.setText("");
            }


            // -1 means unknown and blanks the field; 0 shows 到站; any other count n shows "n站".
            if (bean.getLatestBus().getWaitingStationNum() != -1) {
                if (bean.getLatestBus().getWaitingStationNum() == 0) {
                    holder.juli_tv.setText("到站");
                } else {
                    holder.juli_tv.setText(bean.getLatestBus().getWaitingStationNum() + "站");
                }
            } else {
                holder.juli_tv.setText("");
            }
        } else {
            // Clearing all three fields keeps a recycled row from showing a previous line's
            // arrival data.
            holder.time_tip.setText("");
            holder.distance_tv.setText("");
            holder.juli_tv.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusDetailActivity.class);
                intent.putExtra("line_id", bean.getChLineID());
                // The direction is passed as a String extra through concatenation with "", so the
                // receiving screen must read it as a string.
                intent.putExtra("iDirection", bean.getIDirection() + "");
                intent.putExtra("zhan_name", bean.getEndStation());
                // Starting an activity without FLAG_ACTIVITY_NEW_TASK needs an Activity context,
                // so the context given to the constructor must be one.
                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        // A null or empty list yields no rows.
        return beans != null && beans.size() > 0 ? beans.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv;
        TextView fangxiang_tv;
        TextView juli_tv;
        TextView time_tip;
        TextView distance_tv;
        ImageView xianlu_start_iv;

        public ViewHolder(View view) {
            super(view);
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            fangxiang_tv = (TextView) view.findViewById(R.id.fangxiang_tv);
            juli_tv = (TextView) view.findViewById(R.id.juli_tv);
            time_tip = (TextView) view.findViewById(R.id.time_tip);
            distance_tv = (TextView) view.findViewById(R.id.distance_tv);
            xianlu_start_iv = (ImageView) view.findViewById(R.id.xianlu_start_iv);
        }
    }
}
