/*
 * Lists DynListBean entries as plain title rows for a dialog, showing each entry's value as text,
 * and reports the tapped position and bean to a listener. It reuses the item_dialog_bank_list row
 * layout and the last-row divider rule of RvChanpinAdapter, and differs only in the bean type and
 * the field shown. The list passed to the constructor is read directly on every bind and count.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.DynListBean;

import java.util.List;

public class RvDanbaoDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<DynListBean> showData;

    public RvDanbaoDialogAdapter(Context context, List<DynListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_bank_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        final DynListBean bean = showData.get(position) ;
        // Comparing against getItemCount hides the divider only under the final row, and setting
        // VISIBLE in the other branch clears a hidden state a recycled holder may carry. With
        // three entries, positions 0 and 1 show a divider and position 2 does not.
        if (position == getItemCount() - 1){
            holder1.vLine.setVisibility(View.GONE);
        }else {
            holder1.vLine.setVisibility(View.VISIBLE);
        }
        holder1.tvTitle.setText(bean.getValue());
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so a listener must be set through
                // setOnItemClickListener before rows can be tapped.
                onItemClickListener.onClick(position,showData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        View vLine;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_d_title);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }
    public interface RvOnItemClickListener{
        void onClick(int pos,DynListBean bean);
    }

    /**
     * Receives every row tap; each call to setOnItemClickListener replaces it rather than adding
     * another.
     */
    private RvOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
