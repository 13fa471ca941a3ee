/*
 * Shows news rows, each with a thumbnail loaded by Glide from the item's title image and the
 * item's title text. Taps hand the row position and the bound bean to an optional listener.
 * updataList swaps the whole list and rebinds every row.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.FuncSearchBean;

import java.util.List;

public class HotBroadcastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RvNewsItemClickListener onItemListener;
    private Context context;
    private List<FuncSearchBean.BodyBean.NewsBean> showData;

    public HotBroadcastAdapter(Context mActivity, List<FuncSearchBean.BodyBean.NewsBean> showList) {
        context = mActivity;
        showData = showList;
    }

    /**
     * The new list may be null or empty; getItemCount then reports 0, so no row is bound.
     */
    public void updataList(List<FuncSearchBean.BodyBean.NewsBean> lists) {
        showData = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tops_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        final FuncSearchBean.BodyBean.NewsBean bean = showData.get(position);
        // Glide shows gray_circle when the load fails; loading into the same ImageView again
        // replaces any request still pending from the row's earlier item.
        Glide.with(context).load(bean.getTitleimg()).error(R.drawable.gray_circle).into(holder1.iconIv);
        holder1.contentView.setText(bean.getTitle());
        // The bean is captured at bind time, so the click delivers the object shown in that row
        // rather than looking the list up again.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored instead of failing.
                if (onItemListener != null) {
                    onItemListener.onClick(position, bean);
                }
            }
        });
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        if (showData != null && showData.size() > 0) {
            return showData.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public ImageView iconIv;

        public MyViewHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.tv_content_item);
            iconIv = (ImageView) view.findViewById(R.id.icon_iv);
        }
    }

    public interface RvNewsItemClickListener {
        void onClick(int position, FuncSearchBean.BodyBean.NewsBean bean);
    }
}
