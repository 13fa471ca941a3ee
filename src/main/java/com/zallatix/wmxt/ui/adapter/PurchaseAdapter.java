/*
 * Shows a list of coupon pay types as rows with a name, a logo loaded through Glide and a select
 * or unselect icon, where the row whose position equals currentPayType gets the select icon. The
 * data list and that index are the shared state: updataList, addFooterList and setCurrentPayType
 * each change one of them and then call notifyDataSetChanged, so every visible row is rebound.
 * Taps go to the optional listener with the row position, its view and its bean.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.CouponLimitPayTypeBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CouponLimitPayTypeBean> showData;
    private onRvItemClickListener onRvItemClickListener;
    /**
     * Index into showData, not a type code: it is compared against adapter positions, so 0 marks
     * the first row and a value outside 0..size-1 leaves no row selected.
     */
    private int currentPayType = 0;

    public PurchaseAdapter(Context mActivity, List<CouponLimitPayTypeBean> showData, int currentPayType) {
        this.context = mActivity;
        this.showData = showData;
        this.currentPayType = currentPayType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_purchase_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final CouponLimitPayTypeBean currentBean = showData.get(position);
        // An empty name still sets an empty string, so a recycled row does not keep the previous
        // bean's name.
        if (!StringUtils.isEmpty(currentBean.getPayName())) {
            myViewHolder.tv_typename.setText(currentBean.getPayName());
        } else {
            myViewHolder.tv_typename.setText("");
        }
        // A logo that fails to load falls back to the gray circle drawable.
        Glide.with(context).load(currentBean.getPayLogo()).error(R.drawable.gray_circle).into(myViewHolder.iv_logo);
        if (position == currentPayType) {
            myViewHolder.iv_select.setImageResource(R.mipmap.recharge_type_select_icon);
        } else {
            myViewHolder.iv_select.setImageResource(R.mipmap.recharge_type_unselect_icon);
        }
        // The divider is hidden only on the last row; with 4 rows, position 3 has no line below
        // it.
        if (position == showData.size() - 1) {
            myViewHolder.line_view.setVisibility(View.GONE);
        } else {
            myViewHolder.line_view.setVisibility(View.VISIBLE);
        }
        final View view = myViewHolder.itemView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null) {
                    // The bean is read from showData when the tap happens, using the position
                    // captured at bind time.
                    onRvItemClickListener.onClick(position, view, showData.get(position));
                }
            }
        });
    }

    public void updataList(List<CouponLimitPayTypeBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    public void addFooterList(List<CouponLimitPayTypeBean> showData) {
        // Appends into the list object currently held, which is the caller's list from the
        // constructor or updataList, so it has to be non-null and support addAll.
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    public void setCurrentPayType(int position) {
        this.currentPayType = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_typename;
        public ImageView iv_logo;
        public View line_view;
        public ImageView iv_select;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_typename = itemView.findViewById(R.id.tv_typename);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            line_view = itemView.findViewById(R.id.line_view);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }

    public interface onRvItemClickListener {
        void onClick(int position, View view, CouponLimitPayTypeBean bean);
    }

    public void setOnRvItemClickListener(PurchaseAdapter.onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }
}
