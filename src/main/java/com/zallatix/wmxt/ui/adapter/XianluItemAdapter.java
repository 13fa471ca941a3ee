/*
 * Builds one row per bus line at a station. Each row shows the line number with 路 and the end
 * station, and, when live data exists, the latest bus's wait in minutes, its distance and its
 * stops away. Views are reused through a ViewHolder stored in the convertView tag, so every field
 * that varies is set or cleared on each call. Within a row the minute text must be written before
 * the distance text, because the distance step reads it back to decide whether to add a leading
 * slash.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.StationDetailInfo;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class XianluItemAdapter extends BaseAdapter {
    private Context context;
    private List<StationDetailInfo> showData;

    public XianluItemAdapter(Context context, List<StationDetailInfo> dataList) {
        this.context = context;
        this.showData = dataList;
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int i) {
        return showData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.xianlu_item, null);
            holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.fangxiang_tv = (TextView) convertView.findViewById(R.id.fangxiang_tv);
            holder.juli_tv = (TextView) convertView.findViewById(R.id.juli_tv);
            holder.time_tip = (TextView) convertView.findViewById(R.id.time_tip);
            holder.distance_tv = (TextView) convertView.findViewById(R.id.distance_tv);
            holder.xianlu_start_iv = (ImageView) convertView.findViewById(R.id.xianlu_start_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StationDetailInfo stationDetailInfo = showData.get(position);
        holder.title_tv.setText(stationDetailInfo.getChLineID() + "路");
        holder.fangxiang_tv.setText(stationDetailInfo.getEndStation());
        // The start image is cleared on every bind so a recycled row does not keep a bitmap from
        // an earlier line.
        holder.xianlu_start_iv.setImageBitmap(null);
        if (stationDetailInfo.getLatestBus() != null) {
            // Only a positive wait is shown, cast to int with a 分 suffix, e.g. 3 gives 3分. Zero or
            // less leaves the text empty, which also drops the slash before the distance.
            if (stationDetailInfo.getLatestBus().getWaitingMinutes() > 0) {
                holder.time_tip.setText((int) stationDetailInfo.getLatestBus().getWaitingMinutes() + "分");
            } else {
                holder.time_tip.setText("");
            }
            // A distance of -1 blanks the distance field.
            if (stationDetailInfo.getLatestBus().getWaitingDistanceInMeter() != -1) {

                // When minute text is present, the distance follows a slash, e.g. 3分 then /800m.
                // Distances of 1000 or more switch to kilometres with one decimal, e.g. 1500 gives
                // 1.5km.
                if (!StringUtils.isEmpty(holder.time_tip.getText().toString())) {
                    if (stationDetailInfo.getLatestBus().getWaitingDistanceInMeter() < 1000) {
                        holder.distance_tv.setText("/" + (int) stationDetailInfo.getLatestBus().getWaitingDistanceInMeter() + "m");
                    } else {
                        holder.distance_tv.setText("/" + String.format("%.1f", stationDetailInfo.getLatestBus().getWaitingDistanceInMeter() / 1000) + "km");
                    }

                } else {
                    if (stationDetailInfo.getLatestBus().getWaitingDistanceInMeter() < 1000) {
                        holder.distance_tv.setText((int) stationDetailInfo.getLatestBus().getWaitingDistanceInMeter() + "m");
                    } else {
                        holder.distance_tv.setText(String.format("%.1f", stationDetailInfo.getLatestBus().getWaitingDistanceInMeter() / 1000) + "km");
                    }
                }
            } else {
                holder.distance_tv.setText("");
            }

            // A count of -1 blanks the stop field and 0 shows 到站. Any other number shows that many
            // stops, e.g. 2 gives 2站.
            if (stationDetailInfo.getLatestBus().getWaitingStationNum() != -1) {
                if (stationDetailInfo.getLatestBus().getWaitingStationNum() == 0) {
                    holder.juli_tv.setText("到站");
                } else {
                    holder.juli_tv.setText(stationDetailInfo.getLatestBus().getWaitingStationNum() + "站");
                }
            } else {
                holder.juli_tv.setText("");
            }
        } else {
            // Without a latest bus, all three live fields are cleared so a recycled row shows no
            // values from an earlier line.
            holder.time_tip.setText("");
            holder.distance_tv.setText("");
            holder.juli_tv.setText("");
        }

        return convertView;
    }

    public class ViewHolder {
        TextView title_tv, fangxiang_tv, juli_tv, time_tip, distance_tv;
        ImageView xianlu_start_iv;
    }
}
