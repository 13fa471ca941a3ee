/*
 * Lists JrjgSXBean.ListBean records, copying the company, contract number, amount, start and end
 * time, institution name, loan-right state and company feedback from their getters into separate
 * text views. The divider under a row is hidden only on the last row. updataList replaces the held
 * list and addFooterList appends to it; both call notifyDataSetChanged so every row is bound
 * again.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.JrjgSXBean;

import java.util.List;

public class RvJinJGSXAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<JrjgSXBean.ListBean> showData;

    public RvJinJGSXAdapter(Context context, List<JrjgSXBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jg_rongzi_shouxin, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;

        final JrjgSXBean.ListBean data = showData.get(position);
        // The comparison uses getItemCount at bind time, so it follows the list's current size.
        // After an append, the row that used to be last is bound again and shows its divider.
        if (position == getItemCount() - 1) {
            myHolder.v_line.setVisibility(View.GONE);
        } else {
            myHolder.v_line.setVisibility(View.VISIBLE);
        }

        myHolder.tv_name.setText(data.getCompanyName());
        myHolder.tv_bianhao.setText(data.getContractNumber());
        myHolder.tv_moeny.setText(data.getContractMoney());
        myHolder.tv_start_time.setText(data.getContractStartTime());
        myHolder.tv_end_state.setText(data.getContractEndTime());
        myHolder.tv_jg.setText(data.getFinancialInstitutionsName());

        // Unlike the loan adapters, both status values are shown exactly as the getters return
        // them, with no mapping from code to label.
        myHolder.tv_state.setText(data.getLoanRightState());
        myHolder.tv_fk_state.setText(data.getCompanyFeedback());
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_bianhao, tv_moeny, tv_start_time, tv_end_state, tv_jg, tv_state, tv_fk_state;
        View v_line;

        public MyViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tv_bianhao = view.findViewById(R.id.tv_bianhao);
            tv_moeny = view.findViewById(R.id.tv_moeny);
            tv_start_time = view.findViewById(R.id.tv_start_time);
            tv_end_state = view.findViewById(R.id.tv_end_state);
            tv_jg = view.findViewById(R.id.tv_jg);
            tv_state = view.findViewById(R.id.tv_state);
            tv_fk_state = view.findViewById(R.id.tv_fk_state);
            v_line = view.findViewById(R.id.v_line);
        }
    }

    /**
     * 刷新list
     *
     * @param showData
     */
    public void updataList(List<JrjgSXBean.ListBean> showData) {
        // Stores the reference passed in, so addFooterList will append into that same list object.
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     *
     * @param showData
     */
    public void addFooterList(List<JrjgSXBean.ListBean> showData) {
        // Appends and redraws everything. Nothing here removes duplicates, so a page fetched twice
        // is shown twice.
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }
}
