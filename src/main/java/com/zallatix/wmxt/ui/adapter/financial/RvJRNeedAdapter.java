/*
 * Lists JrjgNeedsBean.DataBean records, filling four text views per row with the project name,
 * company name, amount and apply date as the bean getters return them. A tap on a row passes its
 * position and record to an optional RvNewsItemClickListener. updataList replaces the list and
 * addFooterList appends a page to the current one; both redraw every row.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.JrjgNeedsBean;

import java.util.List;

public class RvJRNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<JrjgNeedsBean.DataBean> showData;
    private RvNewsItemClickListener onItemListener;

    public RvJRNeedAdapter(Context context, List<JrjgNeedsBean.DataBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jr_neet, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        final JrjgNeedsBean.DataBean data = showData.get(position);

        myHolder.tv_title.setText(data.getFinancingProjectName());
        myHolder.tv_name.setText(data.getCompanyName());
        myHolder.tv_money.setText(data.getFinancingMoney());
        myHolder.tv_date.setText(data.getApplyDate());

        // The listener is read when the tap happens, and a null listener makes the tap do nothing,
        // so setOnItemListener may come before or after binding.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //条目点击事件
                if (null != onItemListener) {
                    onItemListener.onClick(position,data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_name,tv_money,tv_date;

        public MyViewHolder(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            tv_name = view.findViewById(R.id.tv_name);
            tv_money = view.findViewById(R.id.tv_money);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }

    /**
     * 刷新list
     *
     * @param showData
     */
    public void updataList(List<JrjgNeedsBean.DataBean> showData) {
        // The adapter keeps the caller's list object rather than a copy, so later addFooterList
        // calls append into that same list.
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     *
     * @param showData
     */
    public void addFooterList(List<JrjgNeedsBean.DataBean> showData) {
        // Appends to whichever list the adapter holds, which is the one passed to the constructor
        // or to the latest updataList.
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface RvNewsItemClickListener {
        void onClick(int postion, JrjgNeedsBean.DataBean data);
    }
}
