/*
 * Shows card entries in a RecyclerView, one row per item with the card id after a "卡号:" label. Row
 * taps are reported, with the position and item, to the listener set by setOnItemListener. The
 * list is replaced by updataList or extended by addFooterList, and each redraws every row.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.NfcBindBean;

import java.util.List;

public class MyGjkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<NfcBindBean.DataListBean> showData;
    private Context context;
    private RvItemClickListener onItemListener;

    public MyGjkListAdapter(Context context,List<NfcBindBean.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_gjk_list, parent, false);
        return new MyGjkListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyGjkListAdapter.MyViewHolder myViewHolder = (MyGjkListAdapter.MyViewHolder)holder;
        final NfcBindBean.DataListBean dataBean = showData.get(position);
        // String concatenation turns card id 1001 into "卡号:1001", and a null id into "卡号:null".
        myViewHolder.tv_card.setText("卡号:"+dataBean.getCardId());
        // The handler calls onItemListener without a null check. setOnItemListener must therefore
        // be called before any row is tapped, or the tap throws NullPointerException.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onClick(position,dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    public void updataList(List<NfcBindBean.DataListBean> lists){
        this.showData = lists;
        notifyDataSetChanged();
    }
    /**
     * Appends into the held list, which has to accept addAll, then redraws every row.
     */
    public void addFooterList(List<NfcBindBean.DataListBean> lists){
        this.showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvItemClickListener onItemListener){
        this.onItemListener = onItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_card;
        public MyViewHolder(View view){
            super(view);
            tv_card = (TextView)view.findViewById(R.id.tv_card);
        }
    }
    public interface RvItemClickListener{
        void onClick(int position, NfcBindBean.DataListBean dataBean);
    }
}
