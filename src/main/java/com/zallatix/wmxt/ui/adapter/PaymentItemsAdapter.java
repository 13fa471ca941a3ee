/*
 * Binds a list of payment line items to RecyclerView rows. Each row shows the item name, code
 * name, prefix code, start and end dates, amount, who the payment goes to, and paid or unpaid
 * status. The list is held by reference: updataList swaps it, addFooterList appends to it, and
 * both redraw every row with notifyDataSetChanged. One listener, set through
 * setOnRvItemClickListener, receives taps on the whole row and on its tv_unbound label, with the
 * row position, the tapped view and the bean at that position.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.EducationpagerBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class PaymentItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The same list object the caller passed in, so addFooterList grows the caller's list too.
     */
    private List<EducationpagerBean.DataListBean> showData;
    /**
     * Stays null until setOnRvItemClickListener is called, and taps are ignored while it is null.
     */
    private onRvItemClickListener onRvItemClickListener;

    public PaymentItemsAdapter(Context mActivity, List<EducationpagerBean.DataListBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_payment_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final EducationpagerBean.DataListBean bean = showData.get(position);

        // Each text field is set on both branches, cleared to an empty string when the value is
        // missing, so a recycled row never keeps text from the bean it showed before.
        if (!StringUtils.isEmpty(bean.getPaymentName())) {
            myHolder.tv_item_name.setText(bean.getPaymentName());
        } else {
            myHolder.tv_item_name.setText("");
        }
        if (!StringUtils.isEmpty(bean.getCodeName())) {
            myHolder.tv_code_name.setText(bean.getCodeName());
        } else {
            myHolder.tv_code_name.setText("");
        }
        if (!StringUtils.isEmpty(bean.getPrefixCode())) {
            myHolder.tv_code_number.setText(bean.getPrefixCode());
        } else {
            myHolder.tv_code_number.setText("");
        }
        // Only the date part before the first space is shown
        if (!StringUtils.isEmpty(bean.getPaymentStartTime())) {
            // split uses the escaped space as the separator. A value with no space is shown whole,
            // and a value that begins with a space yields an empty first element.
            myHolder.tv_start_time.setText(bean.getPaymentStartTime().split("\\ ")[0]);
        } else {
            myHolder.tv_start_time.setText("");
        }
        if (!StringUtils.isEmpty(bean.getPaymentEndTime())) {
            myHolder.tv_end_time.setText(bean.getPaymentEndTime().split("\\ ")[0]);
        } else {
            myHolder.tv_end_time.setText("");
        }
        // Concatenating with an empty string turns the amount into text, so the same emptiness
        // check and setText call apply to it.
        if (!StringUtils.isEmpty("" + bean.getAmount())) {
            myHolder.tv_payment_amount.setText("" + bean.getAmount());
        } else {
            myHolder.tv_payment_amount.setText("");
        }
        // Code "0" shows enterprise and "1" shows finance bureau. Any other value clears the
        // field, and because the constant sits on the left of equals, a null value also reaches
        // the empty branch.
        if ("0".equals(bean.getPaymentHeadTo())) {
            myHolder.tv_payment_headto.setText("企业");
        } else if ("1".equals(bean.getPaymentHeadTo())) {
            myHolder.tv_payment_headto.setText("财政局");
        } else {
            myHolder.tv_payment_headto.setText("");
        }

        // Status 0 shows the unpaid label and makes tv_unbound visible. Any other status shows the
        // paid label in another color and hides tv_unbound, so its click handler can only fire on
        // unpaid rows.
        if (bean.getStatus() == 0) {
            myHolder.tv_payment_status.setText("未缴");
            myHolder.tv_payment_status.setTextColor(context.getResources().getColor(R.color.logout_tv_color));
            myHolder.tv_unbound.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_payment_status.setText("已缴");
            myHolder.tv_payment_status.setTextColor(context.getResources().getColor(R.color.quan_gray_tv_color));
            myHolder.tv_unbound.setVisibility(View.GONE);
        }

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, view, showData.get(position));
                }
            }
        });

        // Reports through the same listener as the row tap, so the callback can tell the two apart
        // only by the view argument.
        myHolder.tv_unbound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(position, view, showData.get(position));
                }
            }
        });

    }

    /**
     * Replaces the reference instead of copying, so later addFooterList calls append into this new
     * list.
     */
    public void updataList(List<EducationpagerBean.DataListBean> lists){
        showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of items after the current ones. showData must already be non-null and must
     * support addAll.
     */
    public void addFooterList(List<EducationpagerBean.DataListBean> lists){
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_name;
        TextView tv_code_name;
        TextView tv_code_number;
        TextView tv_start_time;
        TextView tv_end_time;
        TextView tv_payment_amount;
        TextView tv_payment_status;
        TextView tv_unbound;
        TextView tv_payment_headto;

        public MyViewHolder(View view) {
            super(view);
            tv_item_name = view.findViewById(R.id.tv_item_name);
            tv_code_name = view.findViewById(R.id.tv_code_name);
            tv_code_number = view.findViewById(R.id.tv_code_number);
            tv_start_time = view.findViewById(R.id.tv_start_time);
            tv_end_time = view.findViewById(R.id.tv_end_time);
            tv_payment_amount = view.findViewById(R.id.tv_payment_amount);
            tv_payment_status = view.findViewById(R.id.tv_payment_status);
            tv_unbound = view.findViewById(R.id.tv_unbound);
            tv_payment_headto = view.findViewById(R.id.tv_payment_headto);
        }
    }

    /**
     * Callback for row and tv_unbound taps. Position is the index that was passed to
     * onBindViewHolder for that row.
     */
    public interface onRvItemClickListener {
        void onClick(int position, View view, EducationpagerBean.DataListBean bean);
    }
}
