/*
 * Shows financing applications as item_my_apply rows. Each row has the application id, amount,
 * product, institution, apply date and bank feedback. onBindViewHolder copies these fields from
 * the entry at each position. updataList replaces the list and addFooterList appends to it, and
 * both rebind all rows. Row taps go to the listener from setOnItemListener, if one is set.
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

public class RvloanApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<JrjgNeedsBean.DataBean> showData;


    public RvloanApplyAdapter(Context context, List<JrjgNeedsBean.DataBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_apply, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final JrjgNeedsBean.DataBean bean = showData.get(position);
        // The id follows a fixed label. The other five fields are shown as they come from the
        // entry.
        myHolder.tv_id.setText("申请ID:" + bean.getId());
        myHolder.tv_money.setText(bean.getFinancingMoney());
        myHolder.tv_cp.setText(bean.getProductName());
        myHolder.tv_db.setText(bean.getFinancialInstitutionsName());
        myHolder.tv_date.setText(bean.getApplyDate());
        // The state view shows the bank's feedback text directly, without any mapping.
        myHolder.tv_state.setText(bean.getBankFeedback());
        // The click handler keeps the entry bound here, and nothing is reported while no listener
        // is set.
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
        TextView tv_id;
        TextView tv_state;
        TextView tv_money;
        TextView tv_cp;
        TextView tv_db;
        TextView tv_date;

        public MyViewHolder(View view) {
            super(view);

            tv_id = (TextView) view.findViewById(R.id.tv_id);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_cp = (TextView) view.findViewById(R.id.tv_cp);
            tv_db = (TextView) view.findViewById(R.id.tv_db);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    public void updataList(List<JrjgNeedsBean.DataBean> lists) {
        this.showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page to the current list in place and rebinds all rows.
     */
    public void addFooterList(List<JrjgNeedsBean.DataBean> lists) {
        this.showData.addAll(lists);
        notifyDataSetChanged();
    }


    //点击监听
    public interface RvNewsItemClickListener {
        void onClick(int position, JrjgNeedsBean.DataBean bean);
    }


    private RvNewsItemClickListener onItemListener;

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
