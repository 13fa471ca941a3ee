package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.MyApplyBean;

import java.util.List;

/**
 * Lists MyApplyBean entries using the same item_my_apply layout as the Db variant. Each row shows
 * the apply id after a label, the financing money, product name, institution name and creation
 * date, with the bank's feedback in the state field. updataList replaces the stored list and
 * addFooterList appends to it. Taps invoke the listener from setOnItemListener directly, so that
 * listener has to be registered before any tap.
 */
public class RvApplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MyApplyBean.ListBean> showData;
    private RvNewsItemClickListener onItemListener;

    public RvApplyListAdapter(Context context, List<MyApplyBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_apply, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;
        final MyApplyBean.ListBean bean = showData.get(position);
        // The label concatenation turns the apply id into text, so an id of 7 is shown as 申请ID:7.
        itemHolder.tv_id.setText("申请ID:" + bean.getApplyId());
        itemHolder.tv_money.setText( bean.getFinancingMoney());
        itemHolder.tv_cp.setText( bean.getProductName());
        itemHolder.tv_db.setText(bean.getFinancialInstitutionsName());
        itemHolder.tv_date.setText(bean.getDateCreated());
        // The bank feedback fills the state field, the place where the Db variant shows its audit
        // note.
        itemHolder.tv_state.setText(bean.getBankFeedback());
        // Position and bean are fixed at bind time and passed unchanged to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onClick(position,bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    /**
     * Keeps the passed list by reference.
     */
    public void updataList(List<MyApplyBean.ListBean> lists) {
        showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Requires the stored list to be mutable, since items are added to it in place.
     */
    public void addFooterList(List<MyApplyBean.ListBean> lists) {
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener item) {
        onItemListener = item;
    }

    public interface RvNewsItemClickListener {
        void onClick(int i, MyApplyBean.ListBean bean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_id, tv_state, tv_money, tv_cp, tv_db, tv_date;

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
}
