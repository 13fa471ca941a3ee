/*
 * Shows one row per station-detail entry: the line ID, the end station and, when a latest bus is
 * known, its waiting minutes, distance and stops remaining. Every row is inflated from one layout.
 * Both the whole row and the star icon open the bus detail screen with the same three extras: line
 * ID, direction as a string, and end station name. The constructor's list is kept by reference and
 * read on every bind, and no method here replaces it.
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
import com.zallatix.wmxt.model.NearZhandianListBean;
import com.zallatix.wmxt.ui.busline.BusDetailActivity;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class ItemRightBusLineAdapter extends RecyclerView.Adapter<ItemRightBusLineAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount reports zero for a null or empty list, so onBindViewHolder
     * is only reached with a usable list.
     */
    private List<NearZhandianListBean.StationDetailListBean> beans;
    public ItemRightBusLineAdapter(Context context, List<NearZhandianListBean.StationDetailListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public ItemRightBusLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against the RecyclerView, and
        // attachToRoot is false because the RecyclerView adds the view itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_right_busline, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so both click listeners below capture this row's bean; each bind installs new
        // listeners, so a recycled holder always opens the bean it was last bound to.
        final NearZhandianListBean.StationDetailListBean bean = beans.get(position);
        holder.title_tv.setText(bean.getChLineID()+"路");
        holder.fangxiang_tv.setText(bean.getEndStation());
        holder.xianlu_start_iv.setImageResource(R.mipmap.xianlu_star);
           // Time, distance and stop count are only set when a latest bus is present. Otherwise
           // these three views are cleared on this bind.
           if (bean.getLatestBus() != null) {
                    // Zero or negative minutes clear the time text, and that text decides below
                    // whether the distance gets a separator.
                    if (bean.getLatestBus().getWaitingMinutes()>0 ) {
                        holder.time_tip.setText(bean.getLatestBus().getWaitingMinutes()+"分");
                    } else {
                        holder.time_tip.setText("");
                    }
                    // A distance of -1 means unknown and clears the view. This block must run
                    // after the time text is set, because it reads that text back.
                    if (bean.getLatestBus().getWaitingDistanceInMeter()!=-1) {
                         // With a time shown, the distance is prefixed with "/" so the two read as
                         // one label, e.g. the minutes followed by "/800m".
                         if (!StringUtils.isEmpty(holder.time_tip.getText().toString())){
                            // Below 1000 the value is cast to int, which truncates: 999.7 shows as
                            // 999m.
                            if (bean.getLatestBus().getWaitingDistanceInMeter()<1000) {
                                holder.distance_tv.setText("/"+((int) bean.getLatestBus().getWaitingDistanceInMeter()+"m"));
                            } else {
                                // From 1000 upward the metres are divided by 1000 and formatted to
                                // one decimal in the default locale, e.g. 2400 becomes "2.4km".
                                holder.distance_tv.setText("/"+ String.format("%.1f",bean.getLatestBus().getWaitingDistanceInMeter()/1000)+"km");
                            }
                         } else {
                             if (bean.getLatestBus().getWaitingDistanceInMeter()<1000) {
                                 holder.distance_tv.setText((int) bean.getLatestBus().getWaitingDistanceInMeter()+"m");
                             } else {
                                 // Same two cases as above but without the "/" separator, since no
                                 // time is shown.
                                 holder.distance_tv.setText(String.format("%.1f",bean.getLatestBus().getWaitingDistanceInMeter()/1000)+"km");
                             }
                         }
                    } else {
                        holder.distance_tv.setText("");
                    }
                    // A stop count of -1 means unknown and clears the view, and 0 shows an arrival
                    // label instead of a count.
                    if (bean.getLatestBus().getWaitingStationNum()!=-1) {
                         if (bean.getLatestBus().getWaitingStationNum()==0) {
                             holder.juli_tv.setText("到站");
                         } else {
                             holder.juli_tv.setText(bean.getLatestBus().getWaitingStationNum()+"站");
                         }
                    } else {
                        holder.juli_tv.setText("");
                    }

           } else {
               holder.time_tip.setText("");
               holder.distance_tv.setText("");
               holder.juli_tv.setText("");
           }

            holder.itemView.setOnClickListener(new View.OnClickListener() {    //点击整item 跳 busdetail
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BusDetailActivity.class);
                    intent.putExtra("line_id", bean.getChLineID());
                    // The direction is appended to an empty string, so the detail screen receives
                    // it as a String extra rather than a number.
                    intent.putExtra("iDirection", bean.getIDirection()+"");
                    intent.putExtra("zhan_name", bean.getEndStation());
                    context.startActivity(intent);
                }
            });

        holder.xianlu_start_iv.setOnClickListener(new View.OnClickListener() {    //点击 收藏图标   跳   busdetail
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusDetailActivity.class);
                intent.putExtra("line_id", bean.getChLineID());
                intent.putExtra("iDirection", bean.getIDirection()+"");
                intent.putExtra("zhan_name", bean.getEndStation());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return beans!=null&&beans.size()>0?beans.size():0;
    }
    /**
     * Looks up the six child views once per inflated row, so binds only set their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv,fangxiang_tv,juli_tv,time_tip,distance_tv;
        ImageView xianlu_start_iv;
        public ViewHolder(View view) {
            super(view);
            title_tv = view.findViewById(R.id.title_tv);
            fangxiang_tv = view.findViewById(R.id.fangxiang_tv);
            juli_tv = view.findViewById(R.id.juli_tv);
            time_tip = view.findViewById(R.id.time_tip);
            distance_tv = view.findViewById(R.id.distance_tv);
            xianlu_start_iv = view.findViewById(R.id.xianlu_start_iv);
        }
    }
}
