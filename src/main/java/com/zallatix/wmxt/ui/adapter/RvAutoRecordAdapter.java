/*
 * Binds a list of payment records to rows that show the date, the note and the amount as a
 * negative figure, with a divider under every row but the last. updataList swaps in a new list,
 * while addFooterList appends to the current one, and both redraw the whole list.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.ToAutoPayPagerBean;

import java.util.List;

public class RvAutoRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ToAutoPayPagerBean.DataListBean> showData;

    public RvAutoRecordAdapter(Context context,List<ToAutoPayPagerBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_auto_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder h = (MyViewHolder) holder;

        ToAutoPayPagerBean.DataListBean data = showData.get(position);
        // 设置线最后一个item不显示
        if (position == getItemCount() - 1) {
            h.v_line.setVisibility(View.GONE);
        }else {
            // Recycled holders may have been the last row before, so the divider has to be shown
            // again here rather than left as it was.
            h.v_line.setVisibility(View.VISIBLE);
        }

        h.tv_date.setText(data.getCreateTime());
        h.tv_content.setText(data.getNote());
        // An amount of 12.5 shows as "-12.5元".
        h.tv_money.setText( "-" + data.getActualAmount() +"元");

    }

    @Override
    public int getItemCount() {
        // showData must be non-null from construction on, since its size is read directly.
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tv_content,tv_money,tv_date;
        View v_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_date = itemView.findViewById(R.id.tv_date);
            v_line = itemView.findViewById(R.id.v_line);

        }
    }

    /**
     * Keeps the given list itself, not a copy, so later addFooterList calls append into the
     * caller's list, which must therefore allow addAll.
     */
    public void updataList(List<ToAutoPayPagerBean.DataListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    public void addFooterList(List<ToAutoPayPagerBean.DataListBean> addData) {
        this.showData.addAll(addData);
        notifyDataSetChanged();
    }
}
