/*
 * Shows news items, each with a cover image, a title and an issue time, in item_qy_home_news rows.
 * onBindViewHolder reads each entry from showData by position. updataList swaps in a new list and
 * addFooterList appends to the current one, and both rebind all rows. Row taps go to the listener
 * from setOnItemListener, if one is set.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.financial.HmNewsBean;

import java.util.ArrayList;
import java.util.List;

public class RvQyHomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HmNewsBean> showData = new ArrayList<>();


    public RvQyHomeNewsAdapter(Context context, List<HmNewsBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qy_home_news, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final HmNewsBean bean = showData.get(position);

        // The last row's divider is hidden, and every other row's divider is made visible again.
        // This is needed because recycled holders keep whatever visibility they were last given.
        if (position == getItemCount() - 1) {
            myHolder.v_line.setVisibility(View.GONE);
        } else {
            myHolder.v_line.setVisibility(View.VISIBLE);
        }

        myHolder.tv_title.setText(bean.getTitle());
        myHolder.tv_date.setText(bean.getIssueTime());
        // The cover path is joined to the shared base URL. The same drawable is shown while
        // loading and when loading fails, so a row never shows a stale image from a recycled view.
        Glide.with(context).load(Constants.URL_YQ_BASE + bean.getTopImage()).placeholder(R.drawable.icon_err_bg).
                error(R.drawable.icon_err_bg).into(myHolder.ivBg);
        // Reports the position and entry captured at bind time. Nothing happens when no listener
        // is registered.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onClick(position, bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_date;
        View v_line;
        ImageView ivBg;

        public MyViewHolder(View view) {
            super(view);

            ivBg = (ImageView) view.findViewById(R.id.iv_bg);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            v_line = view.findViewById(R.id.v_line);
        }
    }

    /**
     * Replaces the reference instead of copying, so later changes the caller makes to this list
     * show up after the next rebind.
     */
    public void updataList(List<HmNewsBean> lists) {
        this.showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Adds after the existing entries in the same list object, so that list must accept additions.
     */
    public void addFooterList(List<HmNewsBean> lists) {
        this.showData.addAll(lists);
        notifyDataSetChanged();
    }


    //点击监听
    public interface RvNewsItemClickListener {
        void onClick(int position, HmNewsBean bean);
    }


    private RvNewsItemClickListener onItemListener;

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
