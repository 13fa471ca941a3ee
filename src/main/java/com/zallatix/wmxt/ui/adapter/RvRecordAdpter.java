/*
 * Shows a fixed list of records, labelling each as spending or recharge from the sign in its money
 * string and colouring the amount to match. The list is set only in the constructor, with no
 * update or click handling.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.gjk.pboc.RecordBean;

import java.util.List;

public class RvRecordAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RecordBean> showData;

    public RvRecordAdpter(Context context, List<RecordBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gjk_record_list, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Each bean's money must be non-null, since contains is called on it directly.
        RecordBean bean = showData.get(position);
        if (position == getItemCount() - 1){
            viewHolder.v_line.setVisibility(View.GONE);
        }else{
            viewHolder.v_line.setVisibility(View.GONE);
        }
        // A minus sign anywhere in the string makes the row spending in dark grey, e.g. "-8.00";
        // otherwise, e.g. "50.00", it is a recharge in blue.
        if (bean.money.contains("-")){
            viewHolder.tv_money.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_title.setText("消费");
        }else{
            viewHolder.tv_money.setTextColor(Color.parseColor("#2D93FF"));
            viewHolder.tv_title.setText("充值");
        }
        // The money and date strings are shown exactly as stored, with no number or date
        // formatting.
        viewHolder.tv_money.setText(bean.money);
        viewHolder.tv_date.setText(bean.date);
    }

    @Override
    public int getItemCount() {

        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        View v_line;
        TextView tv_title, tv_money, tv_date;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }
}
