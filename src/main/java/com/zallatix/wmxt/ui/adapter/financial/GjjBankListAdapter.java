/*
 * Shows plain strings as rows in a dialog list, with a divider under every row except the last. An
 * entry that contains a colon is displayed as the text after its first colon. The full, unsplit
 * string is what the click listener receives. Taps call the listener registered by
 * setOnItemClickListener directly, so it has to be set before the first tap.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;

import java.util.List;

public class GjjBankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RvOnItemClickListener onItemClickListener;
    private List<String> showData;

    public GjjBankListAdapter(Context context, List<String> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_dialog_bank_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;
        // Both branches set the divider's visibility because holders are recycled; otherwise a
        // reused last-row holder would keep its divider hidden.
        if (position == getItemCount() - 1) {
            itemHolder.vLine.setVisibility(View.GONE);
        } else {
            itemHolder.vLine.setVisibility(View.VISIBLE);
        }
        if (showData.get(position).contains(":")) {
            // With limit -1, empty trailing parts are kept and ss[1] is the text between the first
            // and second colon: "01:Bank A" shows "Bank A", "a:b:c" shows "b", and "x:" shows an
            // empty title.
            String[] ss = showData.get(position).split(":", -1);
            itemHolder.tvTitle.setText(ss[1]);
        } else {
            itemHolder.tvTitle.setText(showData.get(position));
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list again at tap time, using the position captured when the row was
                // bound.
                onItemClickListener.onClick(position,showData.get(position));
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
    public void setOnItemClickListener(RvOnItemClickListener item) {
        onItemClickListener = item;
    }

    public interface RvOnItemClickListener {
        void onClick(int position, String pickle);
    }
}
