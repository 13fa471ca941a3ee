/*
 * Shows a list of payment methods and marks one row as selected. Each row has a logo, a name and,
 * when one matches, an activity description. Two lists feed each row: the payment methods in
 * showData and the optional activity list from upUserActivityList, matched by pay type during
 * binding. Binding also writes the matched activity id into the payment bean, which getActivityId
 * later reads back. Every setter redraws the whole list.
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
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.UserActivityInfoBean;

import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PaymentListBean.DataBean> showData;
    private List<UserActivityInfoBean>  userActivityInfoBeans;
    /**
     * Holds the selected row's index, which onBindViewHolder compares directly with the adapter
     * position.
     */
    private int currentPayType;
    private RvOnItemClickListener onItemClickListener;

    public PaymentListAdapter(Context mActivity, int currentPayType, List<PaymentListBean.DataBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
        this.currentPayType = currentPayType;
    }

    public void updataList(List<PaymentListBean.DataBean> lists) {
        showData = lists;
        notifyDataSetChanged();
    }

    public void upUserActivityList(List<UserActivityInfoBean> userActivityInfoBeans) {
        this.userActivityInfoBeans = userActivityInfoBeans;
        notifyDataSetChanged();
    }

    /**
     * Takes a row index, not a pay type code. For example, passing 2 marks the third row selected
     * and every other row unselected.
     */
    public void setCurrentPayType(int position) {
        this.currentPayType = position;
        notifyDataSetChanged();
    }

    /**
     * Returns whatever id the bean holds. It carries a matched activity id only after that row has
     * been bound while a matching activity was in the list.
     */
    public String getActivityId(int i){
        return showData.get(i).getActivityId();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_paymentlist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final PaymentListBean.DataBean bean = showData.get(position);
        // Attach the matching activity (by pay type) to this payment entry
        myHolder.tv_typedes.setText("");
        if (userActivityInfoBeans != null) {
        for (UserActivityInfoBean userActivityInfoBean : userActivityInfoBeans) {
            // The bean's pay type is turned into text before the comparison. The first matching
            // activity wins because of the break, and it also overwrites the bean's activity id.
            if(userActivityInfoBean.getPayType().equals(bean.getPayType()+"")){
                myHolder.tv_typedes.setText(userActivityInfoBean.getName());
                bean.setActivityId(userActivityInfoBean.getId());
                break;
            }
            myHolder.tv_typedes.setText("");
        }
        }
        myHolder.tv_typename.setText(bean.getPayName());

        // Glide loads the logo asynchronously and shows gray_circle if the load fails.
        Glide.with(context)
                .load(bean.getPayLogo())
                .error(R.drawable.gray_circle)
                .into(myHolder.iv_logo);

        if (position == currentPayType) {
            myHolder.iv_select.setImageResource(R.mipmap.recharge_type_select_icon);
        } else {
            myHolder.iv_select.setImageResource(R.mipmap.recharge_type_unselect_icon);
        }

        // The divider is hidden only under the last row. With three rows, positions 0 and 1 show
        // it and position 2 does not.
        if(position == showData.size()-1){
            myHolder.line_view.setVisibility(View.GONE);
        }else{
            myHolder.line_view.setVisibility(View.VISIBLE);
        }

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, view, bean);
                }
            }
        });
    }

    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never runs before data is set.
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_typename;
        public TextView tv_typedes;
        public ImageView iv_logo;
        public ImageView iv_select;
        public View line_view;

        public MyViewHolder(View view) {
            super(view);

            tv_typename = view.findViewById(R.id.tv_typename);
            tv_typedes = view.findViewById(R.id.tv_typedes);
            iv_logo = view.findViewById(R.id.iv_logo);
            iv_select = view.findViewById(R.id.iv_select);
            line_view = view.findViewById(R.id.line_view);
        }
    }

    public interface RvOnItemClickListener {
        void onClick(int position, View view, PaymentListBean.DataBean paymentListBean);
    }
}
