/*
 * Lists PiPeiBean.ListBean records, one row each. A row shows a title built from the institution
 * and product names, the loan limit, the maturity length and a guaranty-style line with a fixed
 * prefix. Only the apply view in each row is clickable; it passes the row's position and record to
 * the listener set through setOnItemClickListener. updataList replaces the list and addFooterList
 * appends to it.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.PiPeiBean;

import java.util.List;

public class RvMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PiPeiBean.ListBean> showData;
    private RvOnItemClickListener onItemClickListener;

    public RvMatchAdapter(Context context, List<PiPeiBean.ListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;

        final PiPeiBean.ListBean data = showData.get(position);
        // The title joins the two fields with a spaced dash, so an institution A and a product B
        // read as "A - B".
        myHolder.tv_title.setText(data.getFinancialInstitutionsName()+" - "+data.getProductName());
        myHolder.tv_money.setText(data.getLoanLimit());
        myHolder.tv_month.setText(data.getLengthOfMaturity());
        myHolder.tv_danbao.setText("担保方式："+data.getGuarantyStyle());

        // The listener field is called as it is, so setOnItemClickListener must be called before
        // any row's apply view can be tapped.
        myHolder.tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position,data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_money, tv_month, tv_danbao;
        TextView tv_apply;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_month = itemView.findViewById(R.id.tv_month);
            tv_danbao = itemView.findViewById(R.id.tv_danbao);
            tv_apply = itemView.findViewById(R.id.tv_apply);
        }
    }

    /**
     * 刷新list
     *
     * @param showData
     */
    public void updataList(List<PiPeiBean.ListBean> showData) {
        // Replaces the held reference and leaves the previous list untouched.
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     *
     * @param showData
     */
    public void addFooterList(List<PiPeiBean.ListBean> showData) {
        // Appends into the held list, the same object passed to the constructor or updataList,
        // then redraws all rows.
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface RvOnItemClickListener {
        void onClick(int postion, PiPeiBean.ListBean data);
    }
}
