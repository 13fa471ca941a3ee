/*
 * Shows message entries in a RecyclerView with two row layouts chosen per item. getItemViewType
 * maps an item type of 2 to the personal-list layout and every other type to the message layout,
 * and onCreateViewHolder inflates by that code. Both layouts are bound through the same holder,
 * which looks up title, content and time views in either. Row taps go to the listener set with
 * setOnRvItemClickListener, together with the bound position and item.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.MsgListBean;

import java.util.List;

public class MsgItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<MsgListBean.DataBean> showData;
    private onRvItemClickListener onRvItemClickListener;
    private Context context;
    /**
     * Layout codes returned by getItemViewType. RecyclerView keeps a separate pool per code, so a
     * holder is only reused for a row of the same layout.
     */
    private static int VIEW_TYPE_1 = 1;//第一种布局
    private static int VIEW_TYPE_2 = 2;//第二种布局

    public MsgItemAdapter(Context context, List<MsgListBean.DataBean> list) {
        this.context = context;
        this.showData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Code 2 inflates item_personal_list. Every other code falls through to item_msg_list.
        if (viewType == VIEW_TYPE_2){
            view = LayoutInflater.from(context).inflate(R.layout.item_personal_list, parent, false);
            return new MyViewHolder(view);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_msg_list, parent, false);
            return new MyViewHolder(view);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        final MsgListBean.DataBean dataBean = showData.get(position);

        myViewHolder.msg_title_tv.setText(dataBean.getTitle());
        myViewHolder.msg_content_tv.setText(dataBean.getContent());
        myViewHolder.msg_time_tv.setText(dataBean.getSentTime());

        // A new listener is set on each bind and captures that bind's position and item. The null
        // check means taps are ignored until a listener is registered.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemClickListener != null){
                    onRvItemClickListener.onClick(position,v,dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    public void updataList(List<MsgListBean.DataBean> lists) {
        this.showData = lists;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list currently held, so that list has to accept addAll. All rows are then
     * redrawn.
     */
    public void addFooterList(List<MsgListBean.DataBean> lists) {
        this.showData.addAll(lists);
        notifyDataSetChanged();
    }


    public void setOnRvItemClickListener(onRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }



    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // Any other item type, for example 5, gets VIEW_TYPE_1, the same as 1.
        if (showData.get(position).getItemType() == 2)
            itemViewType = VIEW_TYPE_2;
        else
            itemViewType = VIEW_TYPE_1;

        return itemViewType;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView msg_title_tv;
        TextView msg_content_tv;
        TextView msg_time_tv;
        public MyViewHolder(View view) {
            super(view);

            this.msg_title_tv = (TextView) view.findViewById(R.id.msg_title_tv);
            this.msg_content_tv = (TextView) view.findViewById(R.id.msg_content_tv);
            this.msg_time_tv = (TextView) view.findViewById(R.id.msg_time_tv);


        }

    }
    public interface onRvItemClickListener {
        void onClick(int position, View view, MsgListBean.DataBean dataBean);
    }

}
