/*
 * Lists JrJgDkBean.ListBean records, copying the company, contract number, amount, contract time,
 * term text and institution name into text views. Two numeric codes, loan state and company
 * feedback, are turned into fixed labels. The divider under a row is hidden only on the last row.
 * No click handling is wired. updataList replaces the list and addFooterList extends it, each
 * followed by a redraw of every row.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.JrJgDkBean;

import java.util.List;

public class RvJinJGDkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<JrJgDkBean.ListBean> showData;

    public RvJinJGDkAdapter(Context context, List<JrJgDkBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jg_rongzi_daikuan, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;

        final JrJgDkBean.ListBean data = showData.get(position);
        // getItemCount reads the current list size, so with one record the single row is also the
        // last row and shows no divider.
        if (position == getItemCount() - 1) {
            myHolder.v_line.setVisibility(View.GONE);
        } else {
            myHolder.v_line.setVisibility(View.VISIBLE);
        }

        myHolder.tv_name.setText(data.getCompanyName());
        myHolder.tv_bianhao.setText(data.getContractNumber());
        myHolder.tv_moeny.setText(data.getContractMoney());
        myHolder.tv_start_time.setText(data.getContractTime());
        myHolder.tv_end_state.setText(data.getExtendTimeLimitString());
        myHolder.tv_jg.setText(data.getFinancialInstitutionsName());
        // Codes 1 and 2 pick one of two labels. Other codes set nothing, so the view keeps its
        // earlier text.
        if(data.getMakeLoansState()==1){
            myHolder.tv_state.setText("已放款");
        }else if(data.getMakeLoansState()==2){
            myHolder.tv_state.setText("未放款");
        }
        // The same mapping applies to company feedback, written to the second status view.
        if(data.getCompanyFeedback()==1){
            myHolder.tv_fk_state.setText("已收到");
        }else if(data.getCompanyFeedback()==2){
            myHolder.tv_fk_state.setText("未收到");
        }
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
    public void updataList(List<JrJgDkBean.ListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     *
     * @param showData
     */
    public void addFooterList(List<JrJgDkBean.ListBean> showData) {
        // Adds to the list the adapter already holds, which is the caller's own list object from
        // the constructor or updataList. The redraw that follows moves the hidden divider to the
        // new last row.
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }
}
