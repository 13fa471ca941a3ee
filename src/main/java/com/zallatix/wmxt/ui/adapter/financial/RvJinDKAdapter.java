/*
 * Lists JinDKBean.ListBean records, one row each, copying the institution, contract amount,
 * contract time, term text and contract number into text views. Two numeric codes, loan state and
 * company feedback, are turned into fixed labels. The divider under a row is hidden only on the
 * last row. updataList replaces the list and addFooterList appends to it; both redraw all rows.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.JinDKBean;

import java.util.List;

public class RvJinDKAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<JinDKBean.ListBean> showData;
    private RvNewsItemClickListener onItemListener;

    public RvJinDKAdapter(Context context, List<JinDKBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_jinrong, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        final JinDKBean.ListBean data = showData.get(position);
        // The divider is hidden only at the final position. Because the whole list is redrawn
        // after an append, the row that used to be last gets its divider back.
        if (position == getItemCount() - 1) {
            myHolder.v_line.setVisibility(View.GONE);
        } else {
            myHolder.v_line.setVisibility(View.VISIBLE);
        }
        myHolder.tvJg.setText(data.getOrgnaizationOfLine());
        myHolder.tvMoney.setText(data.getContractMoney());
        myHolder.tvStarttime.setText(data.getContractTime());
        myHolder.tvDkdate.setText(data.getExtendTimeLimitString());
        // Codes 1 and 2 each pick one of two fixed labels. Any other value sets no text, so the
        // view keeps whatever it already showed.
        if(data.getMakeLoansState()==1){
            myHolder.tvShstate.setText("已放款");
        }else if(data.getMakeLoansState()==2){
            myHolder.tvShstate.setText("未放款");
        }
        // Company feedback follows the same rule: 1 and 2 map to labels, and other values leave
        // the text unchanged.
        if(data.getCompanyFeedback()==1){
            myHolder.tvState.setText("已收到");
        }else if(data.getCompanyFeedback()==2){
            myHolder.tvState.setText("未收到");
        }
        myHolder.tvDate.setText(data.getContractNumber());
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvJg, tvMoney,tvStarttime,tvDkdate,tvShstate,tvState,tvDate;
        View v_line;

        public MyViewHolder(View view) {
            super(view);

            tvJg = view.findViewById(R.id.tv_jg);
            tvMoney = view.findViewById(R.id.tv_money);
            tvStarttime=view.findViewById(R.id.tv_start_time);
            tvDkdate=view.findViewById(R.id.tv_dk_date);
            tvShstate=view.findViewById(R.id.tv_sh_state);
            tvState=view.findViewById(R.id.tv_state);
            tvDate=view.findViewById(R.id.tv_date);
            v_line = view.findViewById(R.id.v_line);
        }
    }

    /**
     * 刷新list
     *
     * @param showData
     */
    public void updataList(List<JinDKBean.ListBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     *
     * @param showData
     */
    public void addFooterList(List<JinDKBean.ListBean> showData) {
        // A full redraw, rather than a range insert, makes the divider rule run again on the row
        // that used to be last.
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * This callback receives a JinDKBean, not the per-row ListBean that the adapter holds.
     */
    public interface RvNewsItemClickListener {
        void onClick(int postion, JinDKBean data);
    }
}
