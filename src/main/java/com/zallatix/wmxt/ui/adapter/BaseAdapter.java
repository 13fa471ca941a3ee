/*
 * Recycler adapter over a list of DataListBean items. It inflates the coupon item layout for each
 * row, binds no fields, and forwards a row tap with its position, view and item to an optional
 * listener. updataList swaps the list and addFooterList appends to it.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.StudentsBindingPagerBean;

import java.util.List;

public class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StudentsBindingPagerBean.DataListBean> showData;
    private Context context;


    public BaseAdapter(Context mActivity, List<StudentsBindingPagerBean.DataListBean> moredata) {
        context = mActivity;
        showData = moredata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_coupon_item, parent, false);
        MyViewHolder holeder = new MyViewHolder(view);
        return holeder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder mholder = (MyViewHolder) holder;
        // The click handler is set again on every bind, replacing the handler from the row's
        // previous use.
        mholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    // The item is read from the current list at click time by the position
                    // captured at bind.
                    onRvItemClickListener.onClick(position, mholder.itemView, showData.get(position));
                }
            }
        });
    }

    /**
     * 数据更新
     *
     * @param datalist 数据list集合
     */
    public void updataList(List<StudentsBindingPagerBean.DataListBean> datalist) {
        this.showData = datalist;
        notifyDataSetChanged();
    }

    public void addFooterList(List<StudentsBindingPagerBean.DataListBean> datalist) {
        // Appends into the held list, so that list must be non-null and modifiable.
        this.showData.addAll(datalist);
        notifyDataSetChanged();
    }

    /**
     * RecyciewView条目的点击事件接口
     */
    public interface onRvItemClickListener {
        void onClick(int position, View view, StudentsBindingPagerBean.DataListBean data);
    }

    private onRvItemClickListener onRvItemClickListener;

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);

        }
    }
}
