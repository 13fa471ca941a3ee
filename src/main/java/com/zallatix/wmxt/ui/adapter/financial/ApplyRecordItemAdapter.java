/*
 * Shows application records as RecyclerView rows, each giving a record's company name and creation
 * date. The adapter keeps the list it is given by reference. updataList swaps in a new list,
 * addList appends to the current one, and both rebind every row. A tap passes the row's position
 * and bean to the listener registered through setOnItemClickListener, if one has been set.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.ResponseApplyRecordBean;

import java.util.List;

public class ApplyRecordItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public int type;
    private List<ResponseApplyRecordBean.DataBean> showData;

    public ApplyRecordItemAdapter(Context context, List<ResponseApplyRecordBean.DataBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    /**
     * Stores the caller's list as is rather than copying it, so later changes the caller makes to
     * that list show up on the next rebind.
     */
    public void updataList(List<ResponseApplyRecordBean.DataBean> lists) {
        showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Appends into whichever list was last stored, so that list must be mutable; the appended
     * items also land in the caller's own list object.
     */
    public void addList(List<ResponseApplyRecordBean.DataBean> lists) {
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.apply_record_item, parent, false);
        return new ClassHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassHolder itemHolder = (ClassHolder) holder;
        // Position and bean are captured when the row is bound, so a tap reports the values from
        // that bind, not the row's current place in the list.
        final ResponseApplyRecordBean.DataBean bean = showData.get(position);
        itemHolder.companyname_tv.setText(bean.getCompanyName());
        itemHolder.applytime_tv.setText(bean.getDateCreated());
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are silently ignored until a listener is registered.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, bean);
                }
            }
        });
    }

    public class ClassHolder extends RecyclerView.ViewHolder {
        TextView companyname_tv;
        TextView applytime_tv;

        public ClassHolder(View convertView) {
            super(convertView);
            companyname_tv = (TextView) convertView.findViewById(R.id.companyname_tv);
            applytime_tv = (TextView) convertView.findViewById(R.id.applytime_tv);
        }
    }
    public void setOnItemClickListener(RvOnItemClickListener item) {
        onItemClickListener = item;
    }

    private RvOnItemClickListener onItemClickListener;

    public interface RvOnItemClickListener {
        void onClick(int position, ResponseApplyRecordBean.DataBean bean);
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
