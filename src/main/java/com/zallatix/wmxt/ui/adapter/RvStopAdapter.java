/*
 * Lists notices, each row showing creation time, title and content, and reports taps on the row's
 * tv_see view to a listener. Rows are inflated from item_shop_list and bound from the shared list.
 * updataList replaces that list and addFooterList extends it, and each is followed by a full
 * rebind.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.NoticeByPage;

import java.util.List;

public class RvStopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NoticeByPage.DataListBean> showData;

    private RvItemClickListener onItemListener;

    public RvStopAdapter(Context context, List<NoticeByPage.DataListBean> showData) {
        this.context = context;
        this.showData = showData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final NoticeByPage.DataListBean bean = showData.get(position);

        myViewHolder.tv_date.setText(bean.getCreateTime());
        myViewHolder.tv_title.setText(bean.getTitle());
        myViewHolder.tv_content.setText(bean.getContent());

        // Only the tv_see child is clickable here; tapping elsewhere in the row triggers nothing
        // through this adapter.
        myViewHolder.tv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onClick(position,bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return showData.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date,tv_title,tv_content,tv_see;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_see = itemView.findViewById(R.id.tv_see);
        }
    }

    public void updataList(List<NoticeByPage.DataListBean> list) {
        // Takes the new list by reference, so addFooterList then appends into that same object.
        showData = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addFooterList(List<NoticeByPage.DataListBean> list) {
        // Appends the next page to the end of the current list. Earlier rows keep their positions
        // and the new entries follow them.
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置条目的点击监听
     */
    public void setOnItemClickListener(RvItemClickListener onItemListener) {
        // The callback receives the bound position and the notice entry for the row whose tv_see
        // was tapped.
        this.onItemListener = onItemListener;
    }


    public interface RvItemClickListener {
        void onClick(int position, NoticeByPage.DataListBean bean);
    }
}
