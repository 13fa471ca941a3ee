/*
 * Shows bus lines as title rows and station-list rows, chosen by each RightBusLineBean's tag. A
 * title row shows the line name and a distance, and tapping it reports the title's position
 * together with the entry that follows it in rightData. Station rows get a new
 * ItemRightBusLineAdapter over their StationDetailListBean list on each bind, laid out one column
 * wide. updataList swaps the flat list and rebinds every row.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.NearZhandianListBean;
import com.zallatix.wmxt.model.RightBusLineBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class RightBusLinAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RightBusLineBean> rightData;
    private onRvItemClickListener onRvItemClickListener;
    /**
     * Holds only the child adapter built by the most recent bind; each station row keeps its own
     * through setAdapter.
     */
    private ItemRightBusLineAdapter itemRightRecyclerAdapter;

    public RightBusLinAdapter(Context context, List<RightBusLineBean> rightData) {
        this.context = context;
        this.rightData = rightData;
    }

    public void updataList(List<RightBusLineBean> rightData) {
        this.rightData = rightData;
        notifyDataSetChanged();
    }


    // 创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // A view type of 11 inflates the title layout; every other value gets the nested-list
        // layout.
        if (viewType == 11) {  //标题
            return new TitleHolder(LayoutInflater.from(context).inflate(
                    R.layout.adapter_right_buslin_title, parent, false));
        }
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_right_moreview, parent, false));
        return viewHolder;
    }

    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).item_recycler_title.setText(rightData.get(position).categoryName);
            // An empty distance shows the arrived label in the closed color, the same as the exact
            // string 0.0; any other value, say 120.5, is shown between the distance prefix and m
            // in the normal distance color.
            if(StringUtils.isEmpty(rightData.get(position).distanceInMeter)){
                ((TitleHolder) holder).distanceInMeter_title.setText("已到站");
                ((TitleHolder) holder).distanceInMeter_title.setTextColor(context.getResources().getColor(R.color.bill_close_tvcolor));
            }else{
                // Compared as text, so 0 or 0.00 does not match and is shown as a distance.
                if(rightData.get(position).distanceInMeter.equals("0.0")){
                    ((TitleHolder) holder).distanceInMeter_title.setText("已到站");
                    ((TitleHolder) holder).distanceInMeter_title.setTextColor(context.getResources().getColor(R.color.bill_close_tvcolor));
                }else{
                    ((TitleHolder) holder).distanceInMeter_title.setText("距离" + rightData.get(position).distanceInMeter + "m");
                    ((TitleHolder) holder).distanceInMeter_title.setTextColor(context.getResources().getColor(R.color.title_distanceInMeter_color));
                }
            }
            ((TitleHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRvItemClickListener != null) {
                        // The callback receives rightData at position+1, the entry after this
                        // title, so each title has to be followed by another entry in the list.
                        onRvItemClickListener.onClick(position,view,rightData.get(position+1));
                    }
                }
            });
        }
        if (holder instanceof ViewHolder) {
            // Only the station list is handed to the child adapter; no position or click listener
            // is passed down, so station taps are not relayed through this adapter.
            initItemRecycler((ViewHolder) holder, rightData.get(position).getBeans());
        }
    }


    @Override
    public int getItemCount() {
        return rightData != null && rightData.size() > 0 ? rightData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's tag doubles as the view type, so titles need a tag of 11 to match
        // onCreateViewHolder.
        return rightData.get(position).getTag();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView item_recycler_title;
        TextView distanceInMeter_title;
        public TitleHolder(View itemView) {
            super(itemView);
            item_recycler_title = itemView.findViewById(R.id.item_recycler_title);
            distanceInMeter_title = itemView.findViewById(R.id.distanceInMeter_title);
            // The view tag true marks title rows, while station-list rows set false.
            itemView.setTag(true);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView item_recycler;
        public ViewHolder(View itemView) {
            super(itemView);
            item_recycler = itemView.findViewById(R.id.item_recycler);
            itemView.setTag(false);
        }
    }

    public interface onRvItemClickListener{
        void onClick(int position,View view,RightBusLineBean item);
    }

    public void setOnRvItemClickListener(RightBusLinAdapter.onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    //初始化item中的盛放二级节点的RecyclerView
    private void initItemRecycler(ViewHolder holder, List<NearZhandianListBean.StationDetailListBean> itemRecycler) {
        //创建二级节点的RecyclerView的适配器
        itemRightRecyclerAdapter = new ItemRightBusLineAdapter(context,itemRecycler);
        // A one-column grid lays the stations out as a plain vertical list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        holder.item_recycler.setLayoutManager(gridLayoutManager);
        holder.item_recycler.setAdapter(itemRightRecyclerAdapter);
    }
}
