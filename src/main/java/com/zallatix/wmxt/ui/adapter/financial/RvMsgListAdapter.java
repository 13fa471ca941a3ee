/*
 * Lists MyCreditMsgBean.DataBean messages, showing type, content and creation date in three text
 * views. The dot image in each row is hidden on every bind. A tap on a whole row passes the bound
 * position and message to an optional RvOnItemClickListener. updataList swaps in a new list and
 * addList appends to the current one; each redraws every row.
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
import com.zallatix.wmxt.model.financial.MyCreditMsgBean;

import java.util.List;

public class RvMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MyCreditMsgBean.DataBean> showData;
    private RvOnItemClickListener onItemClickListener;

    public RvMsgListAdapter(Context context, List<MyCreditMsgBean.DataBean> showData) {
        this.context = context;
        this.showData = showData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_finncial_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        final MyCreditMsgBean.DataBean bean = showData.get(position);

        myHolder.tv_title.setText(bean.getMessageType());
        myHolder.tv_content.setText(bean.getMessageContent());
        myHolder.tv_date.setText(bean.getDateCreated());
        // The dot is hidden on every bind, so a recycled row never carries a visible dot over from
        // earlier use.
        myHolder.dot_hd.setVisibility(View.GONE);
        // The position and bean are fixed when the row binds. A null listener makes the tap do
        // nothing, so the listener may be set at any time.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_content, tv_date;
        ImageView dot_hd;

        public MyViewHolder(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_date = view.findViewById(R.id.tv_date);
            dot_hd = view.findViewById(R.id.dot_hd);
        }
    }

    /**
     * 刷新list
     *
     * @param showData
     */
    public void updataList(List<MyCreditMsgBean.DataBean> showData) {
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * 添加list
     *
     * @param showData
     */
    public void addList(List<MyCreditMsgBean.DataBean> showData) {
        // Appends to the list last given to the constructor or updataList, which changes the
        // caller's list object as well.
        this.showData.addAll(showData);
        notifyDataSetChanged();
    }

    /**
     * A new listener takes effect on the next tap, because the click handlers read this field at
     * that moment.
     */
    public void setOnItemClickListener(RvOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public interface RvOnItemClickListener {
        void onClick(int postion, MyCreditMsgBean.DataBean data);
    }
}
