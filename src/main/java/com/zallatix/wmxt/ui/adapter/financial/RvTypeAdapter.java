/*
 * Lists enterprise type names in item_dialog_bank_list rows and reports which one was tapped. Each
 * row shows getEnterpriseTypeName of its entry, with the divider hidden on the last row. A tap is
 * passed to the listener from setOnItemClickListener together with the entry.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.QiyeTypeBean;

import java.util.List;

public class RvTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<QiyeTypeBean> showData;


    public RvTypeAdapter(Context context, List<QiyeTypeBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_bank_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // With 3 types, position 2 gets GONE and positions 0 and 1 get VISIBLE. Setting both
        // states keeps recycled rows correct.
        if (position == getItemCount() - 1) {
            myHolder.vLine.setVisibility(View.GONE);
        } else {
            myHolder.vLine.setVisibility(View.VISIBLE);
        }
        myHolder.tvTitle.setText(showData.get(position).getEnterpriseTypeName());
        // The entry is looked up in showData when the tap happens, not at bind time. Clicks go
        // straight to the registered listener, so setOnItemClickListener is expected to be called
        // before rows can be tapped.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position, showData.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View vLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_d_title);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }

    public interface RvOnItemClickListener {
        void onClick(int position, QiyeTypeBean bean);
    }

    private RvOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
