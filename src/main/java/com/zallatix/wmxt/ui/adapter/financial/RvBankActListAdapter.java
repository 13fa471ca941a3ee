/*
 * Lists financial institutions as selectable rows. Each row shows the institution name, a divider
 * except under the last row, and a selection look: when the bean's type is above zero, the title
 * takes a highlight color and a check icon appears. refreshSingle notifies one row with a payload,
 * and the payload path of onBindViewHolder repaints only the selection look for that row. Taps
 * report the position and the bean currently at that index to the listener set by
 * setOnItemClickListener, which must be registered before taps happen.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.BankListBean;

import java.util.List;

public class RvBankActListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RvOnItemClickListener onItemClickListener;
    private List<BankListBean> showData;

    public RvBankActListAdapter(Context context, List<BankListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_bank_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind was requested, so the complete row is drawn; a
        // non-empty list comes from refreshSingle.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else {
            MyViewHolder itemHolder = (MyViewHolder) holder;
            // The type acts as the selection flag: 1 gives the highlight color and a visible icon,
            // while 0 or any negative value gives the plain color and hides the icon.
            if (showData.get(position).getType() > 0) {
                itemHolder.tvTitle.setTextColor(Color.parseColor("#4889F4"));
                itemHolder.iv_select.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvTitle.setTextColor(Color.parseColor("#404040"));
                itemHolder.iv_select.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;
        final BankListBean bean = showData.get(position);
        // The divider under the last row is hidden, and both branches set visibility so that
        // recycled holders are reset.
        if (position == getItemCount() - 1) {
            itemHolder.vLine.setVisibility(View.GONE);
        } else {
            itemHolder.vLine.setVisibility(View.VISIBLE);
        }
        // Same selection rule as the payload path, so a full bind and a partial refresh draw the
        // same look for the same bean.
        if (bean.getType() > 0) {
            itemHolder.tvTitle.setTextColor(Color.parseColor("#4889F4"));
            itemHolder.iv_select.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvTitle.setTextColor(Color.parseColor("#404040"));
            itemHolder.iv_select.setVisibility(View.GONE);
        }
        itemHolder.tvTitle.setText(bean.getFinancialInstitutionsName());
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up again at tap time, so the listener sees the list's current
                // object at that index.
                onItemClickListener.onClick(position, showData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    public void refreshSingle(int position) {
        // The payload value is never read; passing any non-null payload is what makes the payload
        // list non-empty and routes the bind to the partial branch.
        this.notifyItemChanged(position, true);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View vLine;
        ImageView iv_select;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_d_title);
            vLine = itemView.findViewById(R.id.v_line);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }

    public void setOnItemClickListener(RvOnItemClickListener item) {
        onItemClickListener = item;
    }

    public interface RvOnItemClickListener {
        void onClick(int position, BankListBean bean);
    }
}
