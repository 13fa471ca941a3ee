/*
 * Lists bus card products, one row per BuscardBean, showing the card name and its price after a
 * "¥" sign. The list comes from the constructor or from updataList, which redraws every row. Taps
 * are passed to an optional listener with the row index and the bean.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.BuscardBean;

import java.util.List;

public class BusCardBuyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BuscardBean> showData;
    private BusCardBuyItemClickListener onItemListener;

    /**
     * May be called before or after rows are bound, because the click handler reads this field
     * only when the tap happens.
     */
    public void setOnItemListener(BusCardBuyItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public BusCardBuyItemAdapter(Context context, List<BuscardBean> scensesInfos) {
        this.context = context;
        this.showData = scensesInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_buscard_buy_list, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final BuscardBean bean = showData.get(position);
        myHolder.tv_title.setText(bean.getCardname());
        // The price is appended as is after the sign, so a price of 20 shows as "¥20"; no number
        // formatting is applied.
        myHolder.tv_content.setText("¥" + bean.getCardPrice());
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onClick(position, bean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // The list must not be null, since size is called on it directly.
        return showData.size();
    }

    /**
     * Replaces the list reference rather than copying the items.
     */
    public void updataList(List<BuscardBean> lists) {
        showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Caches the child views of item_buscard_buy_list so each bind does not search the layout
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView iv_card;
        TextView tv_title;
        TextView tv_content;

        public MyViewHolder(View view) {
            super(view);
            iv_card = (ImageView) view.findViewById(R.id.iv_card);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }

    public interface BusCardBuyItemClickListener {
        void onClick(int pos, BuscardBean item);
    }
}
