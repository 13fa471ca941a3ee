/*
 * Lists health cards, one row per card, with the user's name and a masked card id that keeps only
 * its first six and last four characters. A tap on the whole row or on tv_click_view goes to one
 * shared listener with the bound index, the tapped view and the card at that index. updataList
 * swaps in a new list and addFooterList appends to the current one. Both redraw every row.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.BindingHealthCardListBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class FrequentlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BindingHealthCardListBean.HealthCardInfoListBean> showData;
    private FrequentlyAdapter.onRvItemClickListener onRvItemClickListener;


    public FrequentlyAdapter(Context mActivity, List<BindingHealthCardListBean.HealthCardInfoListBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_frequently_item, viewGroup, false);
        FrequentlyAdapter.MyViewHolder myViewHolder = new FrequentlyAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        FrequentlyAdapter.MyViewHolder myViewHolder = (FrequentlyAdapter.MyViewHolder) viewHolder;
        BindingHealthCardListBean.HealthCardInfoListBean healthCardInfoListBean = showData.get(i);
        // getUser() must not return null, because getUsername() is called on its result directly.
        if (!StringUtils.isEmpty(healthCardInfoListBean.getUser().getUsername())) {
            myViewHolder.tv_name.setText(healthCardInfoListBean.getUser().getUsername());
        } else {
            myViewHolder.tv_name.setText("");
        }
        if (!StringUtils.isEmpty(healthCardInfoListBean.getHealthid())) {
            // The id must have at least six characters or substring(0, 6) throws. A 14-character
            // id such as "ABCDEFGHIJKLMN" becomes "ABCDEF******KLMN". With an 8-character id such
            // as "ABCDEFGH", the two ends overlap and the result is "ABCDEF******EFGH".
            String substring = healthCardInfoListBean.getHealthid().substring(0, 6);
            String substring1 = healthCardInfoListBean.getHealthid().substring(healthCardInfoListBean.getHealthid().length() - 4, healthCardInfoListBean.getHealthid().length());
            myViewHolder.tv_card.setText(substring+"******"+substring1);
        } else {
            myViewHolder.tv_card.setText("");
        }

        // The row and tv_click_view pass the same index and bean, so a listener can tell the two
        // taps apart only by the view argument. Nothing is sent while no listener is set.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(i,view,showData.get(i));
                }
            }
        });
        myViewHolder.tv_click_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(i,view,showData.get(i));
                }
            }
        });
    }


    public void updataList(List<BindingHealthCardListBean.HealthCardInfoListBean> dataList){
        this.showData = dataList;
        FrequentlyAdapter.this.notifyDataSetChanged();
    }

    public void addFooterList(List<BindingHealthCardListBean.HealthCardInfoListBean> dataList){
        // Appends to the list held now, which must be non-null and allow adding. The items are
        // added to the caller's own list.
        this.showData.addAll(dataList);
        FrequentlyAdapter.this.notifyDataSetChanged();
    }

    public void setOnRvItemClickListener(FrequentlyAdapter.onRvItemClickListener onRvItemClickListener){
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty list.
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_examine;
        TextView tv_card;
        TextView tv_click_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_examine = itemView.findViewById(R.id.tv_examine);
            tv_card = itemView.findViewById(R.id.tv_card);
            tv_click_view = itemView.findViewById(R.id.tv_click_view);
        }

    }

    public interface onRvItemClickListener {
        void onClick(int position, View view, BindingHealthCardListBean.HealthCardInfoListBean dataListBean);
    }

}
