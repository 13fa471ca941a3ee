/*
 * Shows news items with a title, an issue time and a cover image loaded by Glide, and reports a
 * tap on a whole row to an optional listener. The click handler checks the listener for null, so
 * rows can be bound and tapped before setOnItemClickListener is called. updataList swaps the list
 * and addList appends to it; both redraw all rows.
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
import com.zallatix.wmxt.model.financial.NewsTabBean;

import java.util.List;

/**
 * 新闻列表adapter
 */
public class RvNewsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list by reference; addList grows this same object.
     */
    private List<NewsTabBean.ListBean> showData;
    private RvOnItemClickListener onItemClickListener;

    public RvNewsItemAdapter(Context context, List<NewsTabBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final NewsTabBean.ListBean bean = showData.get(position);
        // Hides the divider on the last row only; after addList, the full rebind shows the divider
        // again on the former last row.
        if(position == getItemCount() - 1){
            myHolder.v_line.setVisibility(View.GONE);
        }else {
            myHolder.v_line.setVisibility(View.VISIBLE);
        }
        myHolder.title_tv.setText(bean.getTitle());
        myHolder.date_tv.setText(bean.getIssueTime());
        // The URL is URL_YQ_BASE with topImage appended directly, so topImage has to be a path
        // relative to that base. icon_err_bg shows while the image loads and when loading fails.
        Glide.with(context)
                .load(Constants.URL_YQ_BASE + bean.getTopImage())
                .placeholder(R.drawable.icon_err_bg)
                .error(R.drawable.icon_err_bg)
                .into(myHolder.pic_iv);
        // The whole row is the tap target; position and bean are the values captured at this bind.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap is ignored instead of failing.
                if(onItemClickListener != null){
                    onItemClickListener.onClick(position,bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads showData directly; the list is taken as non-null here.
        return showData.size();
    }

    /**
     * Holds the view lookups for one row; v_line is the divider toggled for the last position.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv,date_tv;
        ImageView pic_iv;
        View v_line;
        public MyViewHolder(View view) {
            super(view);
            title_tv=(TextView)view.findViewById(R.id.title_tv);
            date_tv=(TextView)view.findViewById(R.id.date_tv);
            pic_iv=(ImageView) view.findViewById(R.id.pic_iv);
            v_line = view.findViewById(R.id.v_line);
        }
    }

    /**
     * 更新 lists
     */
    public void updataList(List<NewsTabBean.ListBean> lists) {
        // Swaps the list by reference and redraws every row.
        showData=lists;
        notifyDataSetChanged();
    }

    /**
     * 添加 footer list
     */
    public void addList(List<NewsTabBean.ListBean> lists) {
        // Appends to the current list in place; notifyDataSetChanged rebinds every row, not just
        // the new ones.
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row tap callback with the bound position and record.
     */
    public interface RvOnItemClickListener {
        void onClick(int position, NewsTabBean.ListBean listBean);
    }
}
