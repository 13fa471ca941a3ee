/*
 * Renders an application's flow as a timeline. Each FlowListBean row shows a title prefixed by its
 * type, plus its date. The item at index 0 gets a blue circle and every later item a gray one.
 * updataList replaces the stored list and addFooterList appends to it, each followed by a full
 * rebind. setOnItemListener only stores the listener it is given.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.financial.ApplyDetailBean;
import com.zallatix.wmxt.model.financial.FlowListBean;

import java.util.List;

public class RvApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FlowListBean> showData;
    private RvNewsItemClickListener onItemListener;

    public RvApplyAdapter(Context context, List<FlowListBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_apply_detail, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;
        final FlowListBean bean = showData.get(position);


        // The type picks the bracketed prefix: 1 bank, 2 company application, 3 company pledge, 4
        // guarantee. Other values leave the title empty.
        if (bean.type == 1) {
            itemHolder.tv_title.setText("【银行】  " + bean.title);
        } else if (bean.type == 2) {
            itemHolder.tv_title.setText("【企业申请】  " +  bean.title);
        } else if (bean.type == 3) {
            itemHolder.tv_title.setText("【企业抵质押】  " +  bean.title);
        } else if (bean.type == 4) {
            itemHolder.tv_title.setText("【担保】  " + bean.title);
        } else {
            // Clearing the title matters because holders are recycled; a row with an unknown type
            // would otherwise keep the title of whatever row the holder showed last.
            itemHolder.tv_title.setText("");
        }
        itemHolder.tv_content.setText(bean.date);
        // Both branches set an icon so that a recycled holder that once showed index 0 does not
        // keep the blue circle at a later position.
        if (position == 0) {
            itemHolder.iv_circle.setImageResource(R.drawable.icon_circle_blue);
        } else {
            itemHolder.iv_circle.setImageResource(R.drawable.icon_circle_gray);
        }
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    /**
     * Stores the new list by reference; nothing is copied.
     */
    public void updataList(List<FlowListBean> lists) {
        showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Appends into the stored list, so that list has to be mutable.
     */
    public void addFooterList(List<FlowListBean> lists) {
        showData.addAll(lists);
        notifyDataSetChanged();
    }

    public void setOnItemListener(RvNewsItemClickListener item) {
        onItemListener = item;
    }

    public interface RvNewsItemClickListener {
        void onClick(int i, ApplyDetailBean.FlowBean bean);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;
        ImageView iv_circle;

        public MyViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            iv_circle = (ImageView) view.findViewById(R.id.iv_circle);
        }


    }
}
