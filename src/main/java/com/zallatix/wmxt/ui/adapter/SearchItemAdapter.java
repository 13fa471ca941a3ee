/*
 * Shows search results as rows with a title image and title text, and forwards row taps to an
 * optional listener. The constructor and updataList both take the caller's ArrayList by reference,
 * and updataList then rebinds all rows. Rows are inflated from main_news_item, and a null or empty
 * list yields no rows.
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
import com.zallatix.wmxt.model.ShowSearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ShowSearchResultBean> showData;
    private RvNewsItemClickListener onItemListener;

    public SearchItemAdapter(Context mActivity , ArrayList<ShowSearchResultBean> showList){
        context = mActivity;
        showData = showList;

    }

    /**
    *更新数据
    */
    public void updataList(ArrayList<ShowSearchResultBean> list){
        // Null is accepted here, since getItemCount treats it as an empty list.
        showData = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_news_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        final ShowSearchResultBean ShowSearchResultBean = showData.get(position);


        // Glide loads the result's title image into the row and shows gray_circle if the load
        // fails.
        Glide.with(context).load(ShowSearchResultBean.getTitleImg()).error(R.drawable.gray_circle)
                .into(myViewHolder.iconIv);
        myViewHolder.contentView.setText(ShowSearchResultBean.getTitle());

        // Each bind replaces the row's click listener with one carrying this position and entry. A
        // tap does nothing until a listener has been registered through setOnItemListener.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemListener!=null){
                    onItemListener.onClick(position,ShowSearchResultBean);
                }
            }
        });

    }

    /**
     * 设置条目的点击监听
     */
    public void setOnItemListener(RvNewsItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int getItemCount() {
        return showData!=null && showData.size()>0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;
        public ImageView iconIv;
        public MyViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv);
            iconIv = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * The callback receives the bound position and the search result shown in the tapped row.
     */
    public interface RvNewsItemClickListener {
        void onClick(int posion,ShowSearchResultBean bean);
    }
}
