/*
 * Lists MyApplyDbBean entries in item_my_apply rows. Each row shows the entry's id after a label,
 * its audit note as the state, and its money, product name, institutions name and creation time.
 * Lists are replaced with updataList or extended with addFooterList. Taps call the listener from
 * setOnItemListener with no null check, so it must be set before any row is tapped.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.MyApplyDbBean;

import java.util.List;

public class RvApplyDbListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MyApplyDbBean.ListBean> showData;
    private RvNewsItemClickListener onItemListener;

    public RvApplyDbListAdapter(Context context, List<MyApplyDbBean.ListBean> showData) {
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
        final MyApplyDbBean.ListBean bean = showData.get(position);
        // Concatenating with the label always produces a String, so setText shows text whatever
        // type getId returns; an id of 12 shows as 申请ID:12.
        itemHolder.tv_id.setText("申请ID:" + bean.getId());
        itemHolder.tv_state.setText(bean.getAuditnote());
        itemHolder.tv_money.setText( bean.getMoney());
        itemHolder.tv_cp.setText( bean.getProductname());
        itemHolder.tv_db.setText(bean.getInstitutionsname());
        itemHolder.tv_date.setText(bean.getCreatetime());
        // holder.itemView and itemHolder.itemView refer to the same view; the click handler
        // captures the position and bean from this bind.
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
     * Swaps in the caller's list object directly.
     */
    public void updataList(List<MyApplyDbBean.ListBean> lists) {
        showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list, which has to support addAll.
     */
    public void addFooterList(List<MyApplyDbBean.ListBean> lists) {
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener item) {
        onItemListener = item;
    }

    public interface RvNewsItemClickListener {
        void onClick(int i, MyApplyDbBean.ListBean bean);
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
