/*
 * Shows credit-line records in rows of item_my_jinrong. Fixed label texts are written into label
 * views next to values from each record, and two numeric status fields are turned into status
 * text. Rows get no click handlers in onBindViewHolder. The list is held by reference: updataList
 * replaces it, addFooterList appends to it, and each is followed by a full refresh of every row.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.GrMySXInfoBean;

import java.util.List;

public class RvMyJinRongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list object itself; rows are read from it by position.
     */
    private List<GrMySXInfoBean.ListBean> showData;
    private RvNewsItemClickListener onItemListener;

    public RvMyJinRongAdapter(Context context, List<GrMySXInfoBean.ListBean> showData) {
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
        MyViewHolder myHolder = (MyViewHolder) holder;
        final GrMySXInfoBean.ListBean bean = showData.get(position);
        // Hides the divider under the last row. Both branches set visibility so that a recycled
        // holder that was last before doesn't keep its line hidden.
        if(position == getItemCount() - 1){
            myHolder.v_line.setVisibility(View.GONE);
        }else {
            myHolder.v_line.setVisibility(View.VISIBLE);
        }
        myHolder.tvJg.setText(bean.getOrgnaizationOfLine());
        // Labels are set at bind time in label/value pairs: tvDk and tvMoney hold the platform
        // credit number, tv_db_qx and tvStarttime the start date, tv_sx_end and tvDkdate the end
        // date, tv_sx_ed and tvShstate the credit amount in ten-thousand yuan. The view names
        // don't match their content, so go by this pairing.
        myHolder.tvDk.setText("平台授信编号");
        myHolder.tvMoney.setText(bean.getContractNumber());
        myHolder.tv_db_qx.setText("授信开始日期");
        myHolder.tvStarttime.setText(bean.getContractStartTime());
        myHolder.tv_sx_end.setText("授信到期日期");
        myHolder.tvDkdate.setText(bean.getContractEndTime());
        myHolder.tv_sx_ed.setText("授信额度（万元）");
        myHolder.tvShstate.setText(bean.getContractMoney());
        // Labels the approval state shown in tvState, which is set below from loanRightState.
        myHolder.tv_fk_state.setText("金融机构审批状态");

        // Only loanRightState 1 shows "已授信" (credit granted); any other value shows "未授信".
        if(bean.getLoanRightState() == 1){
            myHolder.tvState.setText("已授信");
        }else{
            myHolder.tvState.setText("未授信");
        }
        // Values 1, 2 and 3 each set a label; any other value sets no text, so tvDate keeps
        // whatever it last held.
        if(bean.getCompanyFeedback() == 1){//1已收到，2未收到，3未确认
            myHolder.tvDate.setText("已收到");
        }else if(bean.getCompanyFeedback() == 2){
            myHolder.tvDate.setText("未收到");
        }else if(bean.getCompanyFeedback() == 3){
            myHolder.tvDate.setText("未确认");
        }



    }

    @Override
    public int getItemCount() {
        // Reads showData directly; the list is taken as non-null here.
        return showData.size();
    }

    /**
     * Holds the view lookups for one row; v_line is the divider toggled for the last row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvJg, tvDk, tvMoney, tvStarttime, tvDkdate, tvShstate, tvState ,tvDate ,tv_pt ,tv_fk_state;
        TextView tv_sx_end, tv_sx_ed, tv_db_qx;
        LinearLayout lldate;
        View v_line;

        public MyViewHolder(View view) {
            super(view);
            tv_db_qx = (TextView) view.findViewById(R.id.tv_db_qx);
            tvJg = (TextView) view.findViewById(R.id.tv_jg);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvStarttime = (TextView) view.findViewById(R.id.tv_start_time);
            tvDkdate = (TextView) view.findViewById(R.id.tv_dk_date);
            tvShstate = (TextView) view.findViewById(R.id.tv_sh_state);
            tvState=(TextView)view.findViewById(R.id.tv_state);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvDk = (TextView) view.findViewById(R.id.tv_dk);
            lldate = (LinearLayout) view.findViewById(R.id.ll_date);
            tv_sx_end = (TextView) view.findViewById(R.id.tv_sx_end);
            tv_sx_ed = (TextView) view.findViewById(R.id.tv_sx_ed);
            tv_fk_state = (TextView) view.findViewById(R.id.tv_fk_state);
            tv_pt = (TextView) view.findViewById(R.id.tv_pt);
            v_line = view.findViewById(R.id.v_line);
        }
    }

    /**
     * 更新 lists
     */
    public void updataList(List<GrMySXInfoBean.ListBean> lists) {
        // Swaps in the given list by reference and redraws all rows.
        showData=lists;
        notifyDataSetChanged();
    }

    /**
     * 添加 footer list
     */
    public void addFooterList(List<GrMySXInfoBean.ListBean> lists) {
        // Appends to the current list and rebinds all rows, which also moves the hidden divider to
        // the new last row.
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Callback with a position and a whole GrMySXInfoBean.
     */
    public interface RvNewsItemClickListener {
        void onClick(int position, GrMySXInfoBean grMySXInfoBean);
    }
}
